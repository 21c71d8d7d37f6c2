/*
 * Holds the sign-in form state and runs the login. The watchers from phoneWatcher and
 * passwordWatcher copy the field text in and clear the matching error. signIn checks both fields,
 * shows loading on the attached view and passes the country code, phone and password to
 * LoginInteractor. Its subscriber dismisses loading, then either navigates home or shows the error
 * message. attachView must run before signIn or pause, since both use the view.
 */
package io.egg.hawk.modules.signin;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;

import io.egg.hawk.R;
import io.egg.hawk.domain.interactor.LoginInteractor;

import javax.inject.Inject;

import rx.Subscriber;

public class SigninViewModel {

    SigninView view;

    private String phone;

    private String password;

    LoginInteractor loginUseCase;

    Context context;

    /**
     * Set by signIn when the phone is empty, and reset to null by every phone edit.
     */
    public ObservableField<String> phoneError; //手机号错误

    public ObservableField<String> passwordError; //登陆密码错误

    @Inject
    public SigninViewModel(LoginInteractor loginUseCase, Context context) {
        this.loginUseCase = loginUseCase;
        this.context = context;
        this.phoneError = new ObservableField<>();
        this.passwordError = new ObservableField<>();
    }

    public void signIn() {
        // The checks stop at the first empty field. With both fields empty only phoneError is set,
        // and the password error appears on the next attempt.
        if (phone == null || phone.equals("")) {
            phoneError.set(context.getString(R.string.error_necessary));
            return;
        }
        if (password == null || password.equals("")) {
            passwordError.set(context.getString(R.string.error_necessary));
            return;
        }
        // Loading is shown before the call; onCompleted and onError both dismiss it.
        view.onShowLoading();
        loginUseCase.loginWithPassword(view.getCountryCode(), phone, password, new Subscriber() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
                view.navigateHome();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to Void and handed to onSuccess, which does nothing.
                // Only completion leads home.
                onSuccess((Void) o);
            }

            public void onSuccess(Void value) {

            }
        });
    }

    public void attachView(SigninView view) {
        this.view = view;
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
            public void afterTextChanged(@NonNull Editable editable) {
                // Stores the whole current text and clears the error, so the message goes away as
                // soon as the user types.
                SigninViewModel.this.phone = editable.toString();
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
            public void afterTextChanged(Editable editable) {
                SigninViewModel.this.password = editable.toString();
                passwordError.set(null);
            }
        };
    }

    public void pause() {
        view.onDismissLoading();
        loginUseCase.unsubscribeSubscription();
    }

}
