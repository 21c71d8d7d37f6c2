/*
 * Gates the liveness camera on the CAMERA permission. It either starts the overlay at once or
 * requests the permission, and then turns the request's result into setupOverlay or
 * onPermissionDenied on the activity.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    static void checkCameraPermission(LivenessDetectionActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.setupOverlay();
        } else {
            // Request code 1 must match the case handled in onPermissionResult.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    static void onPermissionResult(LivenessDetectionActivity activity, int requestCode,
                                   int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // When the app targets an SDK below M, the current permission state is checked
                // directly and a missing grant counts as denial before grantResults is read.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(activity, permissions)) {
                        activity.onPermissionDenied();
                        return;
                    }
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.setupOverlay();
                } else {
                    activity.onPermissionDenied();
                }
            }
        }
    }

    private static final String[] permissions = {Manifest.permission.CAMERA};
}
