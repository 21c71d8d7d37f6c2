/*
 * Drives a short countdown on the liveness screen's start button. The timer calls run on its own
 * thread, and run hands each tick to the activity's UI thread through the runnable that
 * CountdownRunnable.create builds from this task. tickCountdown reads and lowers the activity's
 * shared countdown field, and at the end it cancels the activity's countdownTimer.
 */
package io.egg.hawk.modules.initialization.liveness;

import io.egg.hawk.R;

import java.util.TimerTask;

/**
 * Countdown timer task. Timer threads must not touch views, so each tick is posted to the UI
 * thread.
 */
class CountdownTask extends TimerTask {
    final LivenessDetectionActivity activity;

    CountdownTask(LivenessDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(CountdownRunnable.create(this));
    }

    /**
     * Starting from 3, it shows 3, 2 and 1 at 0, 1 and 2 s. At 3 s the count drops to -1: the
     * button is re-enabled with scan_ok text and the timer cancelled.
     */
    final void tickCountdown() {
        if (activity.countdown == 3) activity.start.setEnabled(false);
        activity.start.setText(activity.getString(R.string.scan_count_down, activity.countdown));
        activity.countdown -= 1;
        if (activity.countdown < 0) {
            activity.start.setEnabled(true);
            activity.start.setText(activity.getString(R.string.scan_ok));
            // Cancelling the timer stops any further scheduled ticks once the button is enabled
            // again.
            activity.countdownTimer.cancel();
        }
    }
}
