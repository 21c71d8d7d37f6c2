/*
 * Drives the main screen's capture panel on Robolectric's camera. The preview surface is reported
 * ready, the capture button opens the panel, and frames with a face are pushed until the app
 * starts ScanActivity with a JPEG and a face box. A strict camera shadow checks that capture still
 * works when the device lists no scene modes. A third test checks the first-open tip, its
 * placement and its dismissal, which is stored per account.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.View;

import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.scan.ScanActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** The capture panel: camera frames go to the face tracker and a steady face is handed to Scan. */
public class CaptureTest extends HawkTestCase {

  @Test public void aSteadyFaceUnderTheTouchPointIsCapturedAndScanned() {
    Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    MainUi.grantBackCamera();
    Activity main = Ui.start(MainActivity.class, null);
    MainUi.previewSurfaceReady(main, 480, 640);
    Ui.click(main, R.id.fab_capture);

    final Intent[] started = new Intent[1];
    // Frames are fed inside the wait loop because the tracker needs a steady face over several
    // frames before it captures. Each pass feeds one frame and checks whether Scan has been
    // started.
    await(() -> {
      MainUi.previewFrameWithFace();
      return (started[0] = shadowOf(main).getNextStartedActivity()) != null;
    });
    assertEquals(ScanActivity.class.getName(), started[0].getComponent().getClassName());
    byte[] jpeg = started[0].getByteArrayExtra("Scan:Data");
    // 0xFF 0xD8 open every JPEG, so the extra holds encoded image data.
    assertEquals((byte) 0xFF, jpeg[0]);
    assertEquals((byte) 0xD8, jpeg[1]);
    // The face box in view coordinates holds the touch point (50% across, 18% down).
    RectF face = started[0].getParcelableExtra("Scan:Rect");
    // With the 480 by 640 preview, 50% across is 240 and 18% down is 115.2, so the box must
    // contain the point (240, 115).
    assertTrue(face.toString(), face.contains(240, 115));
  }

  /** A camera that, as a device's does, refuses a scene mode it does not list (Robolectric's lists none). */
  @Implements(Camera.class)
  public static class StrictCamera extends ShadowCamera {
    /**
     * Throws when a scene mode is set that the parameters do not list, and also when the list is
     * null. The app passes only if it leaves the scene mode unset on such a camera.
     */
    @Implementation protected void setParameters(Camera.Parameters parameters) {
      List<String> modes = parameters.getSupportedSceneModes();
      if (parameters.getSceneMode() != null && (modes == null || !modes.contains(parameters.getSceneMode()))) {
        throw new RuntimeException("setParameters failed");
      }
      super.setParameters(parameters);
    }
  }

  /**
   * Only this test runs with StrictCamera in place of the default ShadowCamera.
   */
  @Config(shadows = StrictCamera.class)
  @Test public void aCameraWithoutSceneModesStillCaptures() {
    Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    MainUi.grantBackCamera();
    Activity main = Ui.start(MainActivity.class, null);
    MainUi.previewSurfaceReady(main, 480, 640);
    Ui.click(main, R.id.fab_capture);
    await(() -> {
      MainUi.previewFrameWithFace();
      return shadowOf(main).getNextStartedActivity() != null;
    });
  }

  @Test public void theFirstOpenShowsATipThatGotItHidesForGood() {
    int me = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    MainUi.grantBackCamera();
    Activity main = Ui.start(MainActivity.class, null);
    Ui.click(main, R.id.fab_capture);
    Ui.idle(1000);
    // The tip shows in the gap above the panel, its bottom on the toolbar's top.
    View tip = main.findViewById(R.id.rl_tip);
    // getLocationInWindow fills x then y, so index 1 is a top edge; the tip's top plus its height
    // gives its bottom.
    int[] tipAt = new int[2];
    int[] toolbarAt = new int[2];
    tip.getLocationInWindow(tipAt);
    main.findViewById(R.id.toolbar_actionbar).getLocationInWindow(toolbarAt);
    assertEquals(toolbarAt[1], tipAt[1] + tip.getHeight());

    Ui.tap(main.findViewById(R.id.btn_prompt_ok));
    Ui.idle(1000);
    assertFalse(tip.isShown());
    // The dismissal lives in the signed-in account's own preferences file, named from the user id,
    // so it holds for this account only.
    assertTrue(Ui.app().getSharedPreferences("account_" + me + "_prefs", 0).getBoolean("capture_prompt_token_pref", false));

    // Closing the panel lets the camera go; a new main screen opens it without the tip.
    Ui.click(main, R.id.fab_capture);
    // Idling lets the panel close and release the camera before a second MainActivity tries to
    // open it.
    Ui.idle(1000);
    Activity next = Ui.start(MainActivity.class, null);
    Ui.click(next, R.id.fab_capture);
    Ui.idle(1000);
    assertFalse(next.findViewById(R.id.rl_tip).isShown());
  }
}
