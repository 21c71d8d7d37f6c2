/*
 * Asks for two permission sets on behalf of MainActivity and turns the answers into activity
 * callbacks. Request code 2 covers phone state plus location, and code 3 covers camera plus
 * location; the request methods and onRequestPermissionsResult must use the same codes. When the
 * permissions are already held, the system prompt is skipped and the granted callback is called
 * directly.
 */
package io.egg.hawk.modules.main;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class PermissionHelper {
  private static final String[] PHONE_PERMISSIONS = {
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  };

  private static final String[] CAMERA_PERMISSIONS = {
      Manifest.permission.CAMERA,
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  };

  /**
   * Three outcomes: if the permissions are already held, onPermissionGranted is called; if a
   * rationale is needed, a dialog is shown whose retry action asks again; otherwise the system
   * prompt opens.
   */
  static void requestPhonePermissions(MainActivity activity) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, PHONE_PERMISSIONS)) {
      activity.onPermissionGranted();
    } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_PERMISSIONS)) {
      activity.showPermissionDialog(new PermissionRetryAction(activity));
    } else {
      ActivityCompat.requestPermissions(activity, PHONE_PERMISSIONS, 2);
    }
  }

  static void onRequestPermissionsResult(MainActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // Either kind of refusal ends in loadPlaceIfPermitted; only a full grant reaches
      // onPermissionGranted.
      case 2: {
        // When PermissionUtils.getTargetSdkVersion(activity) is below M, the permissions actually held decide the result,
        // not grantResults.
        if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
            && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, PHONE_PERMISSIONS)) {
          activity.loadPlaceIfPermitted();
        } else if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
          activity.onPermissionGranted();
        } else {
          activity.loadPlaceIfPermitted();
        }
        break;
      }

      // When the target SDK is below M and the camera set is missing, the result is dropped
      // without any activity callback.
      case 3: {
        if (permissions.dispatcher.PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
            && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
          return;
        }

        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
          activity.setupCaptureClick();
        } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
          activity.showPermissionDenied();
        }
      }
    }
  }

  /**
   * Unlike the phone request, this request has no rationale dialog step.
   */
  static void requestCameraPermissions(MainActivity activity) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
      activity.setupCaptureClick();
    } else {
      ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 3);
    }
  }

  private static final class PermissionRetryAction implements permissions.dispatcher.PermissionRequest {
    /**
     * Held weakly so that an open dialog does not keep the activity alive; proceed does nothing
     * once the activity has been collected.
     */
    private final WeakReference<MainActivity> activityRef;

    private PermissionRetryAction(MainActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override public void proceed() {
      MainActivity activity = activityRef.get();

      if (activity != null) {
        ActivityCompat.requestPermissions(activity, PermissionHelper.PHONE_PERMISSIONS, 2);
      }
    }

    /**
     * Declining the dialog takes no action, so no request is made.
     */
    @Override public void cancel() {
    }
  }
}
