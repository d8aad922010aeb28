/*
 * Robolectric tests for how the activity reacts to its launch action. A view-downloads intent must
 * be forwarded to the intent helper activity with RESULT_OK, and the activity must finish. Any
 * other action must start nothing, report RESULT_CANCELED and still finish.
 */
package org.chromium.arc.view_downloads_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArcViewDownloadsHandlerActivityTest {
  /**
   * Only create() runs, so all behaviour checked below must happen in onCreate. The intent carries
   * nothing but the action.
   */
  private Activity start(String action) {
    return Robolectric.buildActivity(ArcViewDownloadsHandlerActivity.class, new Intent(action))
        .create().get();
  }

  @Test
  public void forwardsViewDownloadsToIntentHelper() {
    Activity activity = start(DownloadManager.ACTION_VIEW_DOWNLOADS);
    Intent started = shadowOf(activity).getNextStartedActivity();
    // The short form is package/.Class, so this fixes both the target package and the class.
    assertEquals("org.chromium.arc.intent_helper/.ArcIntentHelperActivity",
        started.getComponent().flattenToShortString());
    assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, started.getAction());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(true, activity.isFinishing());
  }

  @Test
  public void doesNothingForOtherActions() {
    Activity activity = start(Intent.ACTION_VIEW);
    // Null means no activity was launched at all.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertEquals(true, activity.isFinishing());
  }
}
