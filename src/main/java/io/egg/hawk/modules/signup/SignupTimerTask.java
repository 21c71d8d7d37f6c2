package io.egg.hawk.modules.signup;

import android.app.Activity;

import android.view.View;

import io.egg.hawk.R;

import java.util.TimerTask;

class SignupTimerTask extends TimerTask {

    final SignupFragment fragment;

    final android.databinding.ObservableField<String> sendText;

    SignupTimerTask(SignupFragment fragment, android.databinding.ObservableField<String> sendText) {
        this.fragment = fragment;
        this.sendText = sendText;
    }

    @Override
    public void run() {
        // Timer calls this off the main thread, so the view changes are posted to the UI thread.
        Activity activity = fragment.getActivity();
        // The fragment may have been left while the countdown still runs.
        if (activity == null) {
            cancel();
            return;
        }
        activity.runOnUiThread(TimerTickRunnable.create(this, sendText));
    }

    // Runs once per second on the UI thread; when the countdown ends, the voice call option replaces the SMS button.
    final void countDown(android.databinding.ObservableField<String> sendBt) {
        // A tick posted just before the fragment left arrives here after it has detached.
        if (fragment.getActivity() == null) {
            return;
        }
        // Only the tick at 30 disables the button, so a different start value in startCountdown
        // would skip this.
        if (fragment.secondsLeft == 30) {
            fragment.sendSms.setEnabled(Boolean.FALSE);
        }
        // Shows the current value, then decrements; for example, 30 is displayed before
        // secondsLeft becomes 29.
        sendBt.set(fragment.getString(R.string.resend_verification, fragment.secondsLeft));
        fragment.secondsLeft = fragment.secondsLeft - 1;
        if (fragment.secondsLeft < 0) {
            fragment.sendSms.setEnabled(Boolean.TRUE);
            fragment.sendSms.setVisibility(View.GONE);
            fragment.makeCall.setVisibility(View.VISIBLE);
            sendBt.set(fragment.getString(R.string.send_verification));
            if (fragment.timer != null) {
                fragment.timer.cancel();
                fragment.timer = null;
            }
        }
    }

}
