/*
 * Injects a FriendFragment. It first fills the fields its ErrorHandlingFragment base needs, then
 * sets viewModel from the provider, asking that provider each time it runs.
 */
package io.egg.hawk.modules.friend;

import dagger.MembersInjector;

import io.egg.hawk.common.base.ErrorHandlingFragment;

import javax.inject.Provider;

public final class FriendFragment_MembersInjector implements MembersInjector<FriendFragment> {
  private final MembersInjector<ErrorHandlingFragment> baseMembersInjector;
  private final Provider<FriendViewModel> viewModelProvider;

  public FriendFragment_MembersInjector(
      MembersInjector<ErrorHandlingFragment> baseMembersInjector,
      Provider<FriendViewModel> viewModelProvider) {
    // The asserts check only when Java assertions are enabled; otherwise a null provider shows up
    // later, at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(FriendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the superclass's members are set before the subclass's own.
    baseMembersInjector.injectMembers(instance);
    instance.viewModel = viewModelProvider.get();
  }

  public static MembersInjector<FriendFragment> create(
      MembersInjector<ErrorHandlingFragment> baseMembersInjector,
      Provider<FriendViewModel> viewModelProvider) {
    return new FriendFragment_MembersInjector(baseMembersInjector, viewModelProvider);
  }
}
