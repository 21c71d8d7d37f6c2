/*
 * A Dagger members injector for SignupFragment: it fills the fragment's two @Inject fields after
 * the base injector has filled ErrorHandlingFragment's. The constructor and create take the base
 * injector and two providers. injectMembers asks each provider once per call, so what the fragment
 * receives depends on how those providers are scoped.
 */
package io.egg.hawk.modules.signup;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import io.egg.hawk.common.base.ErrorHandlingFragment;

import javax.inject.Provider;

public final class SignupFragmentMembersInjector implements MembersInjector<SignupFragment> {
  private final MembersInjector<ErrorHandlingFragment> baseInjector;
  private final Provider<SignupViewModel> viewModelProvider;
  private final Provider<AppCompatActivity> activityProvider;

  public SignupFragmentMembersInjector(MembersInjector<ErrorHandlingFragment> baseInjector, Provider<SignupViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument shows up
    // later, at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the fragment's own.
    baseInjector.injectMembers(instance);
    instance.viewModel = viewModelProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<SignupFragment> create(MembersInjector<ErrorHandlingFragment> baseInjector, Provider<SignupViewModel> viewModelProvider, Provider<AppCompatActivity> activityProvider) {
    return new SignupFragmentMembersInjector(baseInjector, viewModelProvider, activityProvider);
  }
}
