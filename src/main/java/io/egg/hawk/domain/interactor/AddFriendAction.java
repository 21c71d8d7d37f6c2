/*
 * Side-effect callback that hands each RelationWithUser from a friend-request stream to
 * AddFriendInteractor. The interactor stores it locally as an added friend.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import rx.functions.Action1;

final class AddFriendAction implements Action1 {
  private final AddFriendInteractor interactor;

  private AddFriendAction(AddFriendInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(AddFriendInteractor interactor) {
    return new AddFriendAction(interactor);
  }

  @Override
  public void call(Object rwu) {
    // Raw Action1, so the item is cast, and any other type throws ClassCastException inside the
    // stream.
    interactor.saveAddedFriend((RelationWithUser) rwu);
  }
}
