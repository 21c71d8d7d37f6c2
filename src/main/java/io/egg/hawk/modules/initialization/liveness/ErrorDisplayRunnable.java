/*
 * Captures a FaceUploadSubscriber and a Throwable so that showError with that error can be
 * deferred and run wherever a Runnable is accepted.
 */
package io.egg.hawk.modules.initialization.liveness;

final class ErrorDisplayRunnable implements Runnable {

    public static Runnable create(FaceUploadSubscriber callback, Throwable throwable) {
        return new ErrorDisplayRunnable(callback, throwable);
    }

    private final FaceUploadSubscriber callback;
    private final Throwable error;

    private ErrorDisplayRunnable(FaceUploadSubscriber callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.showError(error);
    }
}
