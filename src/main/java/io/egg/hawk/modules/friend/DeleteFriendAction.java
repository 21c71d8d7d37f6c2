package io.egg.hawk.modules.friend;

import rx.functions.Action0;

/**
 * The stored int goes straight to deleteFriend, and FriendFragment creates this with a user id.
 */
final class DeleteFriendAction implements Action0 {
  private final FriendFragment fragment;
  private final int position;

  private DeleteFriendAction(FriendFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static Action0 create(FriendFragment fragment, int position) {
    return new DeleteFriendAction(fragment, position);
  }

  @Override
  public void call() {
    fragment.deleteFriend(position);
  }
}
