/*
 * Carries one motion value and step index from the detection callback to the UI thread; its run
 * passes them unchanged to onMotionDetected. postLivenessStep creates and posts it.
 */
package io.egg.hawk.modules.initialization.liveness;

final class MotionStepRunnable implements Runnable {

    public static Runnable create(LivenessDetectionActivity activity, int motion, int step) {
        return new MotionStepRunnable(activity, motion, step);
    }

    private final LivenessDetectionActivity activity;
    private final int motion;
    private final int step;


    private MotionStepRunnable(LivenessDetectionActivity activity, int motion, int step) {
        this.activity = activity;
        this.motion = motion;
        this.step = step;
    }

    @Override
    public void run() {
        activity.onMotionDetected(motion, step);
    }
}
