/*
 * Dagger factory that builds a FriendViewModel from its two interactors, asking each provider on
 * every get, so every call returns a new view model.
 */
package io.egg.hawk.modules.friend;

import dagger.internal.Factory;

import io.egg.hawk.domain.interactor.DeleteFriendInteractor;
import io.egg.hawk.domain.interactor.FriendsInteractor;

import javax.inject.Provider;

public final class FriendViewModel_Factory implements Factory<FriendViewModel> {
  private final Provider<FriendsInteractor> getFriendsProvider;
  private final Provider<DeleteFriendInteractor> deleteFriendProvider;

  public FriendViewModel_Factory(
      Provider<FriendsInteractor> getFriendsProvider,
      Provider<DeleteFriendInteractor> deleteFriendProvider) {
    assert getFriendsProvider != null;
    this.getFriendsProvider = getFriendsProvider;
    assert deleteFriendProvider != null;
    this.deleteFriendProvider = deleteFriendProvider;
  }

  @Override
  public FriendViewModel get() {
    // Provider order matches the constructor: the friends interactor first, then the delete
    // interactor.
    return new FriendViewModel(getFriendsProvider.get(), deleteFriendProvider.get());
  }

  public static Factory<FriendViewModel> create(
      Provider<FriendsInteractor> getFriendsProvider,
      Provider<DeleteFriendInteractor> deleteFriendProvider) {
    return new FriendViewModel_Factory(getFriendsProvider, deleteFriendProvider);
  }
}
