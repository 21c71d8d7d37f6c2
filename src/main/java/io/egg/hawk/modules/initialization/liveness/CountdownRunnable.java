/*
 * Wraps a CountdownTask as a Runnable whose run calls the task's tickCountdown, so the tick can be
 * queued wherever a Runnable is accepted.
 */
package io.egg.hawk.modules.initialization.liveness;

final class CountdownRunnable implements Runnable {

    public static Runnable create(CountdownTask task) {
        return new CountdownRunnable(task);
    }

    private final CountdownTask task;

    private CountdownRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.tickCountdown();
    }
}
