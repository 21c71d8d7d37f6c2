/*
 * Validates the reset form and sends three requests through injected interactors: an SMS code, a
 * voice-call code and the password reset itself. Each request method first checks the inputs it
 * needs, which the TextWatchers store. If one is missing, it sets the matching error field and
 * returns. Otherwise it shows the loading state and passes a Subscriber whose callbacks hide that
 * state again and report errors or results to the attached ResetView.
 */
package io.egg.hawk.modules.resetPassword;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import io.egg.hawk.R;
import io.egg.hawk.domain.interactor.SendCallCodeInteractor;
import io.egg.hawk.domain.interactor.SendSmsCodeInteractor;
import io.egg.hawk.domain.interactor.ResetPasswordInteractor;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Holds form input reported by the TextWatchers and runs the SMS, voice call and reset requests.
 * attachView must be called before any request method. Error fields are set here and cleared by
 * the watchers on each edit.
 */
public class ResetViewModel {

    /**
     * Null until the phone watcher first fires. A field that has been emptied leaves an empty
     * string, which the checks treat the same as null.
     */
    private String phoneNumber;

    private String password;

    private String verificationCode;

    /**
     * Null until attachView is called; every request method and cancelRequests use it.
     */
    ResetView view;

    ResetPasswordInteractor resetPasswordUseCase;

    SendSmsCodeInteractor sendSmsUseCase;

    SendCallCodeInteractor makeCallUseCase;

    Context context;

    /**
     * Set to a required-field message by the request methods and back to null by the matching
     * watcher.
     */
    public ObservableField<String> phoneError;

    public ObservableField<String> passwordError;

    public ObservableField<String> codeError;

    /**
     * Starts with the send_verification text; the fragment writes the countdown text into it.
     */
    public ObservableField<String> sendSmsLabel;

    @Inject
    public ResetViewModel(final ResetPasswordInteractor resetPasswordUseCase, SendSmsCodeInteractor sendSmsUseCase, final SendCallCodeInteractor makeCallUseCase, Context context) {
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.sendSmsUseCase = sendSmsUseCase;
        this.makeCallUseCase = makeCallUseCase;
        this.context = context;
        phoneError = new ObservableField<>();
        passwordError = new ObservableField<>();
        codeError = new ObservableField<>();
        // The initial label text comes from the injected context.
        sendSmsLabel = new ObservableField<>(context.getString(R.string.send_verification));
    }

    public void attachView(ResetView view) {
        this.view = view;
    }

    public void sendSms() {
        // Example: a phoneNumber of "" sets phoneError and sends nothing, and the loading state is
        // never shown.
        if (phoneNumber == null || phoneNumber.equals("")) {
            phoneError.set(context.getString(R.string.error_necessary));
            return;
        }
        // Each request calls onShowLoading first and is paired with onDismissLoading in onCompleted or
        // onError.
        view.onShowLoading();
        // The country code is read at call time and is null if the spinner has not yet reported a
        // selection.
        sendSmsUseCase.sendSmsCode(view.getCountryCode(), phoneNumber, new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Void success) {
                Toast.makeText(context, R.string.send_verification_success, Toast.LENGTH_SHORT).show();
                // The countdown starts only after a successful send, not when the button is
                // pressed.
                view.startCountdown(sendSmsLabel);
            }
        });
    }

    public void makeCall() {
        // Same required-phone rule as sendSms.
        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber)) {
            phoneError.set(context.getString(R.string.error_necessary));
            return;
        }
        view.onShowLoading();
        makeCallUseCase.sendCallCode(view.getCountryCode(), phoneNumber, new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Void success) {
                // No countdown follows a voice-call request; only a toast is shown.
                Toast.makeText(context, R.string.wait, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void resetPassword() {
        // The checks run in the order phone, password, code and stop at the first failure. With
        // phone and password both empty, only phoneError is set.
        if (phoneNumber == null || phoneNumber.equals("")) {
            phoneError.set(context.getString(R.string.error_necessary));
            return;
        }
        if (password == null || password.equals("")) {
            passwordError.set(context.getString(R.string.error_necessary));
            return;
        }
        if (verificationCode == null || verificationCode.equals("")) {
            codeError.set(context.getString(R.string.error_necessary));
            return;
        }
        view.onShowLoading();
        // The three form values were checked above as non-empty; the country code was not.
        resetPasswordUseCase.resetPassword(view.getCountryCode(), phoneNumber, password, verificationCode, new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
                // Success is reported on completion, because the Void result gives onNext nothing
                // to carry.
                view.onResetSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Void success) {
                //Intentionally left blank
            }
        });
    }

    public TextWatcher phoneTextWatcher() {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // Runs after every edit, so phoneNumber holds the full current text. Clearing the
                // error here hides it as soon as the user types.
                phoneNumber = s.toString();
                phoneError.set(null);
            }

        };
    }

    public TextWatcher verificationCodeTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the code field: stores the text and clears codeError.
                verificationCode = s.toString();
                codeError.set(null);
            }

        };
    }

    public TextWatcher passwordTextWatcher() {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the password field: stores the text and clears passwordError.
                password = s.toString();
                passwordError.set(null);
            }

        };
    }

    public void cancelRequests() {
        // Dismisses the loading state even when no request is running.
        view.onDismissLoading();
        resetPasswordUseCase.unsubscribeSubscription();
        sendSmsUseCase.unsubscribeSubscription();
    }

}
