/*
 * Holds a FriendFragment and a user id as an Rx Action0, so the delete request runs only when the
 * action is called, for the id fixed at creation.
 */
package io.egg.hawk.modules.friend;

import rx.functions.Action0;

final class DeleteFriendAction implements Action0 {
  private final FriendFragment fragment;
  private final int userId;

  private DeleteFriendAction(FriendFragment fragment, int userId) {
    this.fragment = fragment;
    this.userId = userId;
  }

  public static Action0 create(FriendFragment fragment, int userId) {
    return new DeleteFriendAction(fragment, userId);
  }

  @Override
  public void call() {
    fragment.deleteFriend(userId);
  }
}
