/*
 * Static camera helpers: an assertion check that CameraHolder uses for its lock rules, conversion
 * from display rotation and sensor orientation to a preview orientation, opening through
 * CameraHolder after a device-policy check, and a non-cancelable error dialog.
 */
package io.egg.hawk.common.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;

import io.egg.hawk.R;

public class CameraUtil {
    private static int[] buffer = new int[2];

    /**
     * Throws AssertionError whether or not Java assertions are enabled, unlike the assert keyword.
     */
    public static void require(final boolean expression) {
        if (!expression) {
            throw new AssertionError();
        }
    }

    /**
     * Example: a back camera with sensor orientation 90 and degrees 0 gives (90 - 0 + 360) % 360 =
     * 90; a front camera with orientation 270 and degrees 0 gives 270, mirrored to (360 - 270) %
     * 360 = 90.
     */
    public static int getDisplayOrientation(int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        // Any rotation value not listed falls through to 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    public static Camera openCamera(Activity activity, int cameraId)
            throws CameraOpenException, CameraDisabledException {
        DevicePolicyManager dpm = (DevicePolicyManager) activity
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        // A null admin asks whether any device admin has disabled the camera.
        if (dpm.getCameraDisabled(null)) {
            throw new CameraDisabledException();
        }
        try {
            return CameraHolder.getInstance().open(cameraId);
        } catch (CameraOpenException e) {
            // On builds of type "eng" the failure becomes an unchecked RuntimeException; other
            // builds rethrow the checked exception.
            if ("eng".equals(Build.TYPE)) {
                throw new RuntimeException("openCamera failed", e);
            } else {
                throw e;
            }
        }
    }

    public static void showCameraError(Activity activity, int messageId, DialogInterface.OnClickListener listener) {
        // Back and outside touches cannot cancel the dialog, so the neutral button, which invokes
        // listener, is the only way out.
        new AlertDialog.Builder(activity).setCancelable(false)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(R.string.camera_error_title)
                .setMessage(messageId)
                .setNeutralButton(R.string.action_ok, listener)
                .show();
    }

}
