package io.egg.hawk.modules.initialization.liveness;

/**
 * Shows an upload error from the UI thread. The error is captured when the runnable is posted.
 */
final class ErrorDisplayRunnable implements Runnable {

    public static Runnable create(LivenessDetectionActivity$1 callback, Throwable throwable) {
        return new ErrorDisplayRunnable(callback, throwable);
    }

    private final LivenessDetectionActivity$1 callback;
    private final Throwable error;

    private ErrorDisplayRunnable(LivenessDetectionActivity$1 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.showError(error);
    }
}
