/*
 * Camera overlay fragment that reports library errors to its host by opening the error dialog with
 * the error code, or only logs them when the fragment is detached.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.util.Log;

import com.sensetime.stlivenesslibrary.ui.FaceOverlapFragment;

public class LivenessOverlapFragment extends FaceOverlapFragment {
    private static final String TAG = "CameraOverlapFragment";

    @Override
    protected void onErrorHappen(int errCode) {
        if (getActivity() == null) {
            Log.e(TAG, "onOpenCameraError getActivity() = null");
        } else {
            ((LivenessDetectionActivity)getActivity()) .showErrorDialog(errCode);
        }
    }
}
