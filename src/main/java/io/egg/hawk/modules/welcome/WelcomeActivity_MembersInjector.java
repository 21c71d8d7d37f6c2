/*
 * Sets WelcomeActivity's presenter field after the given superclass injector has filled the
 * BaseActivity part. Each injectMembers call asks the provider again, so injecting twice replaces
 * the field with whatever the provider then returns.
 */
package io.egg.hawk.modules.welcome;

import dagger.MembersInjector;

import io.egg.hawk.common.base2.BaseActivity;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(MembersInjector<BaseActivity> superInjector,
      Provider<WelcomePresenter> presenterProvider) {
    this.superInjector = superInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null target fails at once with a clear message, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WelcomeActivity> create(MembersInjector<BaseActivity> superInjector,
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(superInjector, presenterProvider);
  }
}
