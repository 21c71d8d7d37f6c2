/*
 * Connects the settings presenter to the dependency graph. Three interactors (current user, logout
 * and settings updates) and two Boolean preferences reach SettingPresenter only through the
 * providers held here. The constructor and create take the same five providers in the same order,
 * and get() is the only place they are read.
 */
package io.egg.hawk.modules.setting;

import dagger.internal.Factory;

import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.LogoutInteractor;
import io.egg.hawk.domain.interactor.UpdateSettingsInteractor;

import javax.inject.Provider;

/**
 * Builds a SettingPresenter from five providers. Each get() makes a new presenter with values
 * freshly taken from the providers.
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<CurrentUserInteractor> getLoginUserProvider;

  private final Provider<LogoutInteractor> logoutProvider;

  private final Provider<UpdateSettingsInteractor> updateSettingsProvider;

  /**
   * This and scannablePrefProvider share the type Preference<Boolean>, so in the constructor,
   * create and get() only their position tells them apart.
   */
  private final Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notifiablePrefProvider;

  private final Provider<com.f2prateek.rx.preferences.Preference<Boolean>> scannablePrefProvider;

  /**
   * Every provider is kept as given and not called until get(), so building this factory creates
   * no interactor or preference.
   */
  public SettingPresenter_Factory(
      Provider<CurrentUserInteractor> getLoginUserProvider,
      Provider<LogoutInteractor> logoutProvider,
      Provider<UpdateSettingsInteractor> updateSettingsProvider,
      Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notifiablePrefProvider,
      Provider<com.f2prateek.rx.preferences.Preference<Boolean>> scannablePrefProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is accepted here
    // and fails at get().
    assert getLoginUserProvider != null;
    this.getLoginUserProvider = getLoginUserProvider;
    assert logoutProvider != null;
    this.logoutProvider = logoutProvider;
    assert updateSettingsProvider != null;
    this.updateSettingsProvider = updateSettingsProvider;
    assert notifiablePrefProvider != null;
    this.notifiablePrefProvider = notifiablePrefProvider;
    assert scannablePrefProvider != null;
    this.scannablePrefProvider = scannablePrefProvider;
  }

  @Override
  public SettingPresenter get() {
    // The order must match the SettingPresenter constructor. Both preference providers share one
    // type, so swapping notifiable and scannable would still compile.
    return new SettingPresenter(
        getLoginUserProvider.get(),
        logoutProvider.get(),
        updateSettingsProvider.get(),
        notifiablePrefProvider.get(),
        scannablePrefProvider.get());
  }

  /**
   * Static form of the constructor that only forwards its arguments, so the constructor's asserts
   * are the only null checks on this path too.
   */
  public static Factory<SettingPresenter> create(
      Provider<CurrentUserInteractor> getLoginUserProvider,
      Provider<LogoutInteractor> logoutProvider,
      Provider<UpdateSettingsInteractor> updateSettingsProvider,
      Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notifiablePrefProvider,
      Provider<com.f2prateek.rx.preferences.Preference<Boolean>> scannablePrefProvider) {
    return new SettingPresenter_Factory(
        getLoginUserProvider,
        logoutProvider,
        updateSettingsProvider,
        notifiablePrefProvider,
        scannablePrefProvider);
  }
}
