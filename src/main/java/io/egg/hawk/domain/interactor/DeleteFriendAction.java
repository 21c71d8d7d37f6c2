/*
 * An Action1 bound to one interactor and one userId. Each upstream item triggers
 * deleteAddedRelation for that id, with the raw Object cast to Void.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

/**
 * Keeps userId because the Void item from upstream cannot identify which ADDED_FRIEND relation to
 * delete.
 */
final class DeleteFriendAction implements Action1 {
  private final DeleteFriendInteractor interactor;
  private final int userId;

  private DeleteFriendAction(DeleteFriendInteractor interactor, int userId) {
    this.interactor = interactor;
    this.userId = userId;
  }

  public static Action1 create(DeleteFriendInteractor interactor, int userId) {
    return new DeleteFriendAction(interactor, userId);
  }

  @Override
  public void call(Object obj) {
    // Runs once for each emitted item, so a stream that emits nothing never deletes anything.
    interactor.deleteAddedRelation(userId, (Void) obj);
  }
}
