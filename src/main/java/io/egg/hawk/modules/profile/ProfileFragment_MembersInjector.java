/*
 * Dagger members injector for ProfileFragment. It first runs the injector for
 * ErrorHandlingFragment's members, then sets presenter from its provider.
 */
package io.egg.hawk.modules.profile;

import dagger.MembersInjector;

import io.egg.hawk.common.base.ErrorHandlingFragment;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<ErrorHandlingFragment> parentInjector;
  private final Provider<ProfileViewModel> presenterProvider;

  public ProfileFragment_MembersInjector(
      MembersInjector<ErrorHandlingFragment> parentInjector,
      Provider<ProfileViewModel> presenterProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {  
    // A null instance fails at once with NullPointerException, before the parent injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether fragments share a view model depends on
    // that provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<ErrorHandlingFragment> parentInjector,
      Provider<ProfileViewModel> presenterProvider) {  
    return new ProfileFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
