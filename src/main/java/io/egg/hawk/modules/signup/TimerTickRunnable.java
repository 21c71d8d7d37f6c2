package io.egg.hawk.modules.signup;

/**
 * Carries one countdown tick onto the UI thread; sendText is the text shown on the send button.
 */
final class TimerTickRunnable implements Runnable {
    private final SignupTimerTask tick;
    private final android.databinding.ObservableField sendText;

    private TimerTickRunnable(SignupTimerTask tick, android.databinding.ObservableField sendText) {
        this.tick = tick;
        this.sendText = sendText;
    }

    public static Runnable create(SignupTimerTask tick, android.databinding.ObservableField sendText) {
        return new TimerTickRunnable(tick, sendText);
    }

    @Override
    public void run() {
        this.tick.countDown(sendText);
    }
}
