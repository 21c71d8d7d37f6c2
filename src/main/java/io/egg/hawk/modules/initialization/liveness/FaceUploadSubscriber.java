/*
 * Handles the outcome of the face upload started on the liveness screen, and both outcomes first
 * hide the activity's loading indicator. On success it stores true in featurablePref before
 * showing the finish illustration. On failure it posts an error-display runnable to the UI thread,
 * and showError builds the dialog whose OK button gets the retry listener made from this
 * subscriber. showError and onRetry share the dialog field, so onRetry expects showError to have
 * run first.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.view.View;
import android.widget.Button;

import io.egg.hawk.R;
import io.egg.hawk.common.custom.ErrorDialog;
import io.egg.hawk.domain.ApiSubscriber;

/**
 * Upload result handler. Success marks the check passed and shows the finish screen. An error
 * shows a dialog whose OK button restarts detection.
 */
class FaceUploadSubscriber extends ApiSubscriber<Void> {

    final LivenessDetectionActivity activity;

    FaceUploadSubscriber(LivenessDetectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Restarts the camera. Unlike the first start, resetStatus gets false.
     */
    void onRetry(View v) {
        dialog.dismiss();
        activity.toggleLiveness(false);
        activity.overlapFragment.resetStatus(false);
    }

    /**
     * Set by showError and dismissed by onRetry; it stays null until an error has been shown.
     */
    private ErrorDialog dialog;

    void showError(Throwable e) {
        dialog = new ErrorDialog(activity, e.getMessage());
        dialog.show();
        ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(RetryClickListener.create(this));
    }

    @Override
    public void onCompleted() {
        activity.loadingHelper.hideDelayed();
        activity.featurablePref.set(true);
        activity.showFinishIllustration();
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingHelper.hideDelayed();
        // The dialog is posted to the UI thread, where views must be created.
        activity.runOnUiThread(ErrorDisplayRunnable.create(this, e));
    }
}
