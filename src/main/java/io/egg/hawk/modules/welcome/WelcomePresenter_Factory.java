/*
 * Builds WelcomePresenter in two steps: the constructor gets the activity, WxManager and
 * LoginInteractor from their providers, then the members injector fills the finished object's
 * injected fields. Each get() returns a new presenter; whether the activity and managers are
 * shared is up to the providers.
 */
package io.egg.hawk.modules.welcome;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.common.util.wechat.WxManager;
import io.egg.hawk.domain.interactor.LoginInteractor;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> membersInjector;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<WxManager> wxManagerProvider;
  private final Provider<LoginInteractor> loginProvider;

  public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> membersInjector,
      Provider<AppCompatActivity> activityProvider, Provider<WxManager> wxManagerProvider,
      Provider<LoginInteractor> loginProvider) {
    this.membersInjector = membersInjector;
    this.activityProvider = activityProvider;
    this.wxManagerProvider = wxManagerProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public WelcomePresenter get() {
    WelcomePresenter instance = new WelcomePresenter(activityProvider.get(), wxManagerProvider.get(), loginProvider.get());
    // Runs only after construction, so fields it sets are not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> membersInjector,
      Provider<AppCompatActivity> activityProvider, Provider<WxManager> wxManagerProvider,
      Provider<LoginInteractor> loginProvider) {
    // Static form of the constructor; arguments pass through unchanged and in the same order.
    return new WelcomePresenter_Factory(membersInjector, activityProvider, wxManagerProvider, loginProvider);
  }
}
