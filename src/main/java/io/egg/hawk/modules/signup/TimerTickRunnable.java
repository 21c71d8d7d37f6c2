package io.egg.hawk.modules.signup;

/**
 * Carries one countdown tick onto the UI thread; callback is the text shown on the send button.
 */
final class TimerTickRunnable implements Runnable {
    private final SignupTimerTask tick;
    private final android.databinding.ObservableField callback;

    private TimerTickRunnable(SignupTimerTask tick, android.databinding.ObservableField callback) {
        this.tick = tick;
        this.callback = callback;
    }

    public static Runnable create(SignupTimerTask tick, android.databinding.ObservableField callback) {
        return new TimerTickRunnable(tick, callback);
    }

    @Override
    public void run() {
        this.tick.countDown(callback);
    }
}
