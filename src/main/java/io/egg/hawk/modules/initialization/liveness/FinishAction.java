/*
 * An Rx Action0 that ends the liveness activity with a fixed result code; showErrorDialog attaches
 * it to the dialog's OK button and passes the camera error code as the result.
 */
package io.egg.hawk.modules.initialization.liveness;

import rx.functions.Action0;

final class FinishAction implements Action0 {

    public static Action0 create(LivenessDetectionActivity activity, int result) {
        return new FinishAction(activity, result);
    }

    private final LivenessDetectionActivity activity;
    private final int result;

    private FinishAction(LivenessDetectionActivity activity, int result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void call() {
        activity.finishWithResult(result);
    }
}
