/*
 * Relays a View Downloads intent to the intent helper activity in another package: onCreate checks
 * the action, retargets the same intent object and starts it, sets a result code and always
 * finishes.
 */
package org.chromium.arc.view_downloads_handler;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

// ArcViewDownloadsHandlerActivity forwards View Downloads intents to the
// ArcIntentHelperActivity defined in the ArcIntentHelper package for
// processing.
public class ArcViewDownloadsHandlerActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    // A null intent or any other action takes the cancel branch.
    if ((intent != null) &&
        (DownloadManager.ACTION_VIEW_DOWNLOADS.equals(intent.getAction()))) {
      forwardIntentToIntentHelper(intent);
      // OK is reported even if startActivity threw, because the forwarding method catches and only
      // logs the exception.
      setResult(RESULT_OK);
    } else {
      Log.e(TAG, "Doing nothing.");
      setResult(RESULT_CANCELED);
    }

    finish();
  }

  private void forwardIntentToIntentHelper(Intent intent) {
    // Setting the component makes the intent explicit while keeping its action and other contents.
    intent.setComponent(new ComponentName(
        ARC_INTENT_HELPER_PACKAGE, ARC_INTENT_HELPER_ACTIVITY));
    try {
      startActivity(intent);
    } catch (Exception e) {
      Log.e(TAG, "Failed to forward intent to ArcIntentHelper", e);
    }
  }

  private static final String TAG = "ArcViewDownloadsHandlerActivity";

  private static final String ARC_INTENT_HELPER_PACKAGE =
      "org.chromium.arc.intent_helper";
  private static final String ARC_INTENT_HELPER_ACTIVITY =
      ARC_INTENT_HELPER_PACKAGE +
      ".ArcIntentHelperActivity";
}
