package io.egg.hawk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;


import java.util.Arrays;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The user's side of permission prompts and the camera, for the onboarding screens. */
final class OnboardingUi {
  private OnboardingUi() {
  }


  /** Answers the activity's last permission request as the user would. */
  static void answerPermissions(Activity activity, boolean grant) {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
  }

  /** A front camera on the device. */
  static void addFrontCamera() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    ShadowCamera.addCameraInfo(0, info);
  }

  /** Delivers preview frames (NV21, 640x480) through the camera the liveness fragment opened. */
  static void feedFrames(Activity liveness, int count) {
    Camera camera = ReflectionHelpers.getField(
        liveness.getFragmentManager().findFragmentById(R.id.overlapFragment), "camera");
    byte[] frame = new byte[640 * 480 * 3 / 2];
    Arrays.fill(frame, (byte) 0x80);
    for (int i = 0; i < count; i++) {
      shadowOf(camera).invokePreviewCallback(frame);
    }
  }
}
