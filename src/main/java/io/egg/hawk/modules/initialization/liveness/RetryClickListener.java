/*
 * Turns a view click into FaceUploadSubscriber.onRetry and passes the clicked view along, so a
 * retry control can be wired with a plain OnClickListener.
 */
package io.egg.hawk.modules.initialization.liveness;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    public static View.OnClickListener create(FaceUploadSubscriber callback) {
        return new RetryClickListener(callback);
    }

    private final FaceUploadSubscriber callback;
    private RetryClickListener(FaceUploadSubscriber callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onRetry(v);
    }
}
