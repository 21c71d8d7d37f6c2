/*
 * Holds the sign-up form's state and runs its four requests: send an SMS code, request a
 * voice-call code, register, and log in after registering. Data-binding text watchers copy each
 * field into a private string and clear that field's error. The request methods check those
 * strings, then either set an ObservableField error or show loading through the SignupView and
 * start an interactor with an Rx subscriber. Each subscriber shows the error message on failure. A
 * successful registration leads straight into a password login and then navigateToHome.
 */
package io.egg.hawk.modules.signup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import io.egg.hawk.R;
import io.egg.hawk.common.util.Tracker;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.LoginInteractor;
import io.egg.hawk.domain.interactor.RegisterInteractor;
import io.egg.hawk.domain.interactor.SendCallCodeInteractor;
import io.egg.hawk.domain.interactor.SendSmsCodeInteractor;

import javax.inject.Inject;

import rx.Subscriber;

public class SignupViewModel extends android.databinding.BaseObservable {

    Context context;

    SendSmsCodeInteractor sendSmsUseCase;

    /**
     * Package-visible because SignupFragment.onDestroy unsubscribes it directly.
     */
    SendCallCodeInteractor makeCallUseCase;

    RegisterInteractor signupUseCase;

    LoginInteractor loginUseCase;

    /**
     * Each holds the latest text of its field and is written only by the watchers below; it stays
     * null until the first text change, which the null checks in the request methods allow for.
     */
    private String phone;
    private String password;
    private String verification;

    /**
     * The send button's text; it starts as send_verification and the fragment's countdown rewrites
     * it.
     */
    public android.databinding.ObservableField<String> sendSmsText;
    /**
     * Each error shows under its field: a request method sets it when the field is empty, and the
     * field's watcher clears it on the next edit.
     */
    public android.databinding.ObservableField<String> phoneError;
    public android.databinding.ObservableField<String> passwordError;
    public android.databinding.ObservableField<String> verificationError;

    /**
     * Set by setView from onCreateView; every request method uses it without a null check, so
     * setView must run first.
     */
    SignupView view;

    @Inject
    public SignupViewModel(Context context, RegisterInteractor signupUseCase, SendSmsCodeInteractor sendSmsUseCase, SendCallCodeInteractor makeCallUseCase, LoginInteractor loginUseCase) {
        this.context = context;
        this.signupUseCase = signupUseCase;
        this.sendSmsUseCase = sendSmsUseCase;
        this.makeCallUseCase = makeCallUseCase;
        this.loginUseCase = loginUseCase;

        sendSmsText = new android.databinding.ObservableField<>(context.getString(R.string.send_verification));
        phoneError = new android.databinding.ObservableField<>();
        passwordError = new android.databinding.ObservableField<>();
        verificationError = new android.databinding.ObservableField<>();
    }

    public void setView(SignupView view) {
        this.view = view;
    }

    public void sendSms() {
        // Only the phone is checked; for example, an empty phone sets phoneError and returns with
        // no request and no loading indicator.
        if (phone == null || TextUtils.isEmpty(phone)) {
            this.phoneError.set(context.getString(R.string.error_necessary));
            return;
        }
        // onShowLoading comes before each request, and both onCompleted and onError dismiss loading, so
        // every show is matched by a dismiss.
        view.onShowLoading();

        sendSmsUseCase.sendSmsCode(view.getCountryCode(), phone, new Subscriber() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            // Not an override: onNext forwards here, and the cast to Void succeeds only for a null
            // item.
            public void onSuccess(Void aVoid) {
                Toast.makeText(context, R.string.send_verification_success, Toast.LENGTH_SHORT).show();
                // The countdown starts only after a code was sent; a failure leaves the button as
                // it was.
                view.startCountdown(sendSmsText);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((Void) o);
            }
        });
    }

    public void requestCall() {
        // Uses the same validation and loading pairing as sendSms, but success only shows a wait
        // toast and starts no countdown.
        if (phone == null || TextUtils.isEmpty(phone)) {
            this.phoneError.set(context.getString(R.string.error_necessary));
            return;
        }

        view.onShowLoading();
        makeCallUseCase.sendCallCode(view.getCountryCode(), phone, new Subscriber() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            public void onSuccess(Void aVoid) {
                Toast.makeText(context, R.string.wait, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                onSuccess((Void) o);
            }
        });
    }

    public void signUp() {
        // Fields are checked in the order phone, password, verification, and only the first empty
        // one is flagged; for example, with a phone and no password, only passwordError is set.
        if (phone == null || TextUtils.isEmpty(phone)) {
            this.phoneError.set(context.getString(R.string.error_necessary));
            return;
        }

        if (password == null || TextUtils.isEmpty(password)) {
            this.passwordError.set(context.getString(R.string.error_necessary));
            return;
        }

        if (verification == null || TextUtils.isEmpty(verification)) {
            this.verificationError.set(context.getString(R.string.error_necessary));
            return;
        }

        view.onShowLoading();
        // When registration completes, loginAfterRegister logs in with the same country, phone and
        // password.
        signupUseCase.register(view.getCountryCode(), phone, password, verification, new Subscriber() {
            @Override
            public void onCompleted() {
                // Loading is dismissed here and loginAfterRegister shows it again at once.
                view.onDismissLoading();
                Tracker.put(context, "way_login", context.getString(R.string.appsee_phone));
                loginAfterRegister();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
                // For one specific server message, the countdown also stops and the send button is
                // restored.
                if ("手机号已被注册".equals(e.getMessage())) {
                    view.stopCountdown(sendSmsText);
                }
            }

            // Registration items carry nothing used here; completion drives the next step.
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onNext(Object o) {
                onSuccess((Void) o);
            }
        });
    }

    /**
     * Reads phone and password at call time, so a field edited while registration ran would send
     * the new text.
     */
    private void loginAfterRegister() {
        view.onShowLoading();
        loginUseCase.loginWithPassword(view.getCountryCode(), phone, password, new ApiSubscriber<Void>() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
                // Navigation happens only after login completes; onError leaves the user on this
                // screen.
                view.navigateToHome();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }
        });
    }

    public TextWatcher phoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // afterTextChanged passes the whole current text, so the stored value is replaced,
                // not appended; clearing the error lets the next failed check show it again.
                phone = s.toString();
                phoneError.set(null);
            }
        };
    }

    public TextWatcher passwordWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                passwordError.set(null);
            }
        };
    }

    public TextWatcher verificationWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verification = s.toString();
                verificationError.set(null);
            }
        };
    }

    public void cancelRequests() {
        // Called from onPause; loading is dismissed first because the subscribers being
        // unsubscribed will not dismiss it.
        view.onDismissLoading();
        sendSmsUseCase.unsubscribeSubscription();
        signupUseCase.unsubscribeSubscription();
        loginUseCase.unsubscribeSubscription();
    }
}
