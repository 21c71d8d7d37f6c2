/*
 * Drives face liveness registration after sign-in: the front camera and its permission, a
 * three-second countdown on the start button, three motion prompts answered with fed frames, and
 * the upload of the face. It ends by checking that the server holds a JPEG and that the app set
 * its feature flag, then moves to main.
 */
package io.egg.hawk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity;
import io.egg.hawk.modules.main.MainActivity;

import org.junit.Test;

/** Face liveness registration: camera permission, countdown, motions, upload of the face. */
public class LivenessTest extends HawkTestCase {
  private static final String PHONE = "13800000001";


  /** A user with a profile but no face signs in and is routed to liveness. */
  private static int userWithoutFace() {
    // Null face data leaves the user without a registered face, so sign-in routes to liveness.
    return server().createUser(CC, PHONE, "secret", "Ann", "male", null);
  }

  @Test public void startToRegisteredFaceThenMain() {
    int id = userWithoutFace();
    OnboardingUi.addFrontCamera();
    shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA);
    Activity liveness = Ui.follow(LivenessDetectionActivity.class, Ui.signIn(PHONE, "secret"));
    Button start = (Button) liveness.findViewById(R.id.start_detection);
    TextView note = (TextView) liveness.findViewById(R.id.note_text);

    // The button first counts down from 3 and is relabelled OK when the countdown ends.
    assertEquals(liveness.getString(R.string.scan_count_down, 3), start.getText().toString());
    await(() -> start.isEnabled() && start.getText().toString().equals(liveness.getString(R.string.scan_ok)));
    start.performClick();
    String[] prompts = new String[3];
    for (int i = 0; i < 3; i++) {
      // Five frames answer one prompt; the note is read after the looper idles, when the next
      // prompt has been set.
      OnboardingUi.feedFrames(liveness, 5);
      Ui.idle(100);
      prompts[i] = note.getText().toString();
    }
    // The expected order is face_1, then face_3, then face_2.
    assertArrayEquals(new String[]{liveness.getString(R.string.face_1), liveness.getString(R.string.face_3),
        liveness.getString(R.string.face_2)}, prompts);
    // One more frame completes the last motion and starts the upload.
    OnboardingUi.feedFrames(liveness, 1);

    View finish = liveness.findViewById(R.id.face_detection_finish);
    await(() -> finish.getVisibility() == View.VISIBLE);
    byte[] face = server().face(id);
    assertTrue("JPEG", face[0] == (byte) 0xff && face[1] == (byte) 0xd8);
    // The feature token pref records that a face is registered.
    assertTrue(Ui.app().getComponent().featureTokenPref().get());
    Ui.click(liveness, R.id.scan_ok);
    assertEquals(MainActivity.class.getName(), Ui.awaitStarted(liveness).getComponent().getClassName());
  }

  @Test public void deniedCameraShowsPermissionPanel() {
    userWithoutFace();
    Activity liveness = Ui.follow(LivenessDetectionActivity.class, Ui.signIn(PHONE, "secret"));
    // Denying the permission request shows the permission panel, with the camera named in its
    // message.
    Ui.answerPermissions(liveness, false);

    assertEquals(View.VISIBLE, liveness.findViewById(R.id.face_detection_permission).getVisibility());
    assertEquals(liveness.getString(R.string.permission_denied, "相机"),
        ((TextView) liveness.findViewById(R.id.permission_intro)).getText().toString());
  }
}
