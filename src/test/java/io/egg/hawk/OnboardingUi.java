/*
 * Fakes the camera for the onboarding screens. addFrontCamera must run before a screen opens its
 * camera, and feedFrames then pushes identical grey frames through the camera that the liveness
 * fragment opened.
 */
package io.egg.hawk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;


import java.util.Arrays;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The camera, for the onboarding screens. */
final class OnboardingUi {
  private OnboardingUi() {
  }


  /** A front camera on the device. */
  static void addFrontCamera() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    // The front camera takes index 0 and keeps the default sensor orientation.
    ShadowCamera.addCameraInfo(0, info);
  }

  /** Delivers preview frames (NV21, 640x480) through the camera the liveness fragment opened. */
  static void feedFrames(Activity liveness, int count) {
    // The fragment's private camera field is read by reflection.
    Camera camera = ReflectionHelpers.getField(
        liveness.getFragmentManager().findFragmentById(R.id.overlapFragment), "camera");
    // 640*480*3/2 = 460800 bytes, the full NV21 size. With every byte at 0x80 the frame is a flat
    // mid-grey with neutral chroma.
    byte[] frame = new byte[640 * 480 * 3 / 2];
    Arrays.fill(frame, (byte) 0x80);
    for (int i = 0; i < count; i++) {
      // The same array is delivered count times.
      shadowOf(camera).invokePreviewCallback(frame);
    }
  }
}
