/*
 * Bridges the liveness library's detection callback to the activity. Each onLivenessDetect goes to
 * postLivenessStep, which hands the motion and step to runOnUiThread so the views are updated on
 * the UI thread.
 */
package io.egg.hawk.modules.initialization.liveness;

import com.sensetime.stlivenesslibrary.ui.FaceOverlapFragment;

final class LivenessCallbackListener implements FaceOverlapFragment.OnLivenessCallBack {

    public static FaceOverlapFragment.OnLivenessCallBack create(LivenessDetectionActivity activity) {
        return new LivenessCallbackListener(activity);
    }

    private final LivenessDetectionActivity activity;

    private LivenessCallbackListener(LivenessDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLivenessDetect(int flag, int currentStep) {
        activity.postLivenessStep(flag, currentStep);
    }
}
