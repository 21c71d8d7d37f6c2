/*
 * Callbacks SignupViewModel uses to drive the screen: the send-button countdown, the country code
 * and navigating home.
 */
package io.egg.hawk.modules.signup;

import io.egg.hawk.common.base.ErrorView;

public interface SignupView extends ErrorView {

    void startCountdown(android.databinding.ObservableField<String> sendBt);

    void stopCountdown(android.databinding.ObservableField<String> sendBt);

    String getCountryCode();

    void navigateToHome();
}
