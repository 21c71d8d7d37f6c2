/*
 * Builds a new SigninViewModel on every get call, taking the login interactor and the context from
 * their providers at that moment. create wraps the two providers.
 */
package io.egg.hawk.modules.signin;

import android.content.Context;

import dagger.internal.Factory;

import io.egg.hawk.domain.interactor.LoginInteractor;

import javax.inject.Provider;

public final class SigninViewModel_Factory implements Factory<SigninViewModel> {
  private final Provider<LoginInteractor> loginProvider;
  private final Provider<Context> contextProvider;

  public SigninViewModel_Factory(
      Provider<LoginInteractor> loginProvider,
      Provider<Context> contextProvider) {
    // The null checks hold only when assertions are enabled.
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so each call yields a separate view model with its own form state.
   */
  @Override public SigninViewModel get() {
    return new SigninViewModel(loginProvider.get(), contextProvider.get());
  }

  public static Factory<SigninViewModel> create(
      Provider<LoginInteractor> loginProvider,
      Provider<Context> contextProvider) {
    return new SigninViewModel_Factory(loginProvider, contextProvider);
  }
}
