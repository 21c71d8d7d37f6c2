/*
 * Backs the settings screen: it loads the current user into the nickname field and the view's
 * avatar, saves the notification choice through the update interactor and a local preference, and
 * logs out. attachView must run before any other call, because every request reports back through
 * view. onResume refreshes the user and the switch, and onPause dismisses loading and releases all
 * three interactor subscriptions.
 */
package io.egg.hawk.modules.setting;

import io.egg.hawk.data.model.Settings;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.LogoutInteractor;
import io.egg.hawk.domain.interactor.UpdateSettingsInteractor;

import javax.inject.Inject;

import rx.Subscriber;

public class SettingPresenter {

    CurrentUserInteractor loginUserInteractor;
    LogoutInteractor logoutInteractor;
    UpdateSettingsInteractor updateSettingsInteractor;
    /**
     * Read on resume to set the switch, and written only after a save request emits.
     */
    com.f2prateek.rx.preferences.Preference<Boolean> notifiablePref;
    com.f2prateek.rx.preferences.Preference<Boolean> scannablePref;
    /**
     * Set by attachView; every method except the constructor and attachView dereferences it.
     */
    SettingView view;

    /**
     * Bound to the layout through data binding; loadUser fills it with the user's nickname.
     */
    public android.databinding.ObservableField<String> nickname;

    @Inject
    public SettingPresenter(CurrentUserInteractor loginUserInteractor,
                            LogoutInteractor logoutInteractor, UpdateSettingsInteractor updateSettingsInteractor,
                            com.f2prateek.rx.preferences.Preference<Boolean> notifiablePref, com.f2prateek.rx.preferences.Preference<Boolean> scannablePref) {
        this.loginUserInteractor = loginUserInteractor;
        this.logoutInteractor = logoutInteractor;
        this.updateSettingsInteractor = updateSettingsInteractor;
        this.notifiablePref = notifiablePref;
        this.scannablePref = scannablePref;

        nickname = new android.databinding.ObservableField<>();
    }

    /**
     * Only onNext is overridden, so completion and errors follow the defaults of ApiSubscriber.
     */
    public void loadUser() {
        // Load avatar
        loginUserInteractor.execute(new ApiSubscriber<User>() {
            public void onUserLoaded(User user) {
                nickname.set(user.getNickname());
                view.showUser(user);
            }

            @Override
            public void onNext(User u) {
                this.onUserLoaded(u);
            }
        });
    }

    public void attachView(SettingView view) {
        this.view = view;
    }

    public void saveNotifiable(final boolean notifiable) {
        // Each request starts with onShowLoading, and both completion and error end with
        // onDismissLoading.
        view.onShowLoading();

        // The preference is written only when the request emits onNext; after an error the stored
        // value is left unchanged.
        updateSettingsInteractor.updateSettings(new Settings.Part().notifiable(notifiable), new Subscriber<Void>() {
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
            public void onNext(Void c) {
                this.onSaved(c);
            }

            public void onSaved(Void c) {
                    notifiablePref.set(notifiable);
            }
        });
    }

    public void logout() {
        view.onShowLoading();

        // The emitted item is ignored; completion dismisses the loading dialog and calls
        // hideLoading, which SettingFragment leaves empty.
        logoutInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                view.onDismissLoading();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onDismissLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Void o) {
                this.onLoggedOut(o);
            }

            public void onLoggedOut(Void o) {
            }
        });
    }

    public void onResume() {
        // Runs on every resume, so the nickname and avatar are refreshed each time the screen
        // comes back.
        loadUser();
        // When isSet() is false, the switch is shown on as the default.
        if (notifiablePref.isSet()) {
            view.setNotifiable(notifiablePref.get());
        } else {
            view.setNotifiable(true);   // default
        }
    }

    public void onPause() {
        // Loading is dismissed before the subscriptions are released, so a dialog from a pending
        // save or logout is not left showing.
        view.onDismissLoading();
        loginUserInteractor.unsubscribeSubscription();
        updateSettingsInteractor.unsubscribeSubscription();
        logoutInteractor.unsubscribeSubscription();
    }
}
