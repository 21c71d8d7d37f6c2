/*
 * Fills a SigninFragment's injected fields. The base fragment's members go in first through
 * baseInjector. Then a view model and an activity are taken from their providers on each
 * injectMembers call. create builds the injector from those three sources.
 */
package io.egg.hawk.modules.signin;

import android.support.v7.app.AppCompatActivity;

import io.egg.hawk.common.base.ErrorHandlingFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SigninFragment_MembersInjector implements MembersInjector<SigninFragment> {
  private final MembersInjector<ErrorHandlingFragment> baseInjector;
  private final Provider<SigninViewModel> viewModelProvider;
  private final Provider<AppCompatActivity> activityProvider;

  public SigninFragment_MembersInjector(
      MembersInjector<ErrorHandlingFragment> baseInjector,
      Provider<SigninViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider) {
    // These checks run only when assertions are enabled. Otherwise a null source shows up later,
    // as a NullPointerException during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override public void injectMembers(SigninFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go in first, so ErrorHandlingFragment's fields are set before the subclass's.
    baseInjector.injectMembers(instance);
    instance.viewModel = viewModelProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<SigninFragment> create(MembersInjector<ErrorHandlingFragment> baseInjector,
      Provider<SigninViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new SigninFragment_MembersInjector(baseInjector, viewModelProvider, activityProvider);
  }
}
