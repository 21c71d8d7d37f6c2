/*
 * Fills a ResetFragment's injected fields for Dagger. injectMembers runs the ErrorHandlingFragment
 * injector first, then sets viewModel from its provider. create is a static constructor that takes
 * the same two arguments.
 */
package io.egg.hawk.modules.resetPassword;

import dagger.MembersInjector;

import io.egg.hawk.common.base.ErrorHandlingFragment;

import javax.inject.Provider;

public final class ResetFragmentMembersInjector implements MembersInjector<ResetFragment> {
  private final MembersInjector<ErrorHandlingFragment> parentInjector;
  private final Provider<ResetViewModel> viewModelProvider;

  public ResetFragmentMembersInjector(
      MembersInjector<ErrorHandlingFragment> parentInjector, Provider<ResetViewModel> viewModelProvider) {
      // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
      // provider fails later, at injection.
      assert parentInjector != null;
    this.parentInjector = parentInjector;
      assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ResetFragment instance) {
    // A null fragment fails here with a message, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.viewModel = viewModelProvider.get();
  }

  public static MembersInjector<ResetFragment> create(
      MembersInjector<ErrorHandlingFragment> parentInjector, Provider<ResetViewModel> viewModelProvider) {
    return new ResetFragmentMembersInjector(parentInjector, viewModelProvider);
  }
}
