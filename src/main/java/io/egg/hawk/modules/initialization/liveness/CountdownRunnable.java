package io.egg.hawk.modules.initialization.liveness;

/**
 * Moves one countdown tick from the Timer thread to the UI thread.
 */
final class CountdownRunnable implements Runnable {

    public static Runnable create(LivenessDetectionActivity$2 task) {
        return new CountdownRunnable(task);
    }

    private final LivenessDetectionActivity$2 task;

    private CountdownRunnable(LivenessDetectionActivity$2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.tickCountdown();
    }
}
