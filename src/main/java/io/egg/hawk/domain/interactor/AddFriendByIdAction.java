package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

/**
 * Keeps userId because the Void item from upstream cannot identify which ADDED_FRIEND relation to
 * delete.
 */
final class AddFriendByIdAction implements Action1 {
  private final AddFriendByIdInteractor interactor;
  private final int userId;

  private AddFriendByIdAction(AddFriendByIdInteractor interactor, int userId) {
    this.interactor = interactor;
    this.userId = userId;
  }

  public static Action1 create(AddFriendByIdInteractor interactor, int userId) {
    return new AddFriendByIdAction(interactor, userId);
  }

  @Override
  public void call(Object obj) {
    interactor.storeAdd(userId, (Void) obj);
  }
}
