package io.egg.hawk.modules.resetPassword;

import android.databinding.ObservableField;

import io.egg.hawk.common.base.ErrorView;

public interface ResetView extends ErrorView {

    /**
     * The fragment writes the countdown text into sendSmsLabel, which is the view model's
     * sendSmsLabel.
     */
    void startCountdown(ObservableField<String> sendSmsLabel);

    String getCountryCode();

    void onResetSuccess();

}
