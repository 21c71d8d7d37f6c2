/*
 * An Action1 bound to one interactor and one userId. For each item it calls deleteBlockedRelation,
 * and the raw type means the item arrives as an Object that is cast to Void.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

/**
 * Carries userId because the upstream item is Void and cannot name the relation to delete.
 */
final class DeleteBlockAction implements Action1 {
  private final DeleteBlockInteractor interactor;
  private final int userId;

  private DeleteBlockAction(DeleteBlockInteractor interactor, int userId) {
    this.interactor = interactor;
    this.userId = userId;
  }

  public static Action1 create(DeleteBlockInteractor interactor, int userId) {
    return new DeleteBlockAction(interactor, userId);
  }

  @Override
  public void call(Object obj) {
    // The cast never fails, because the only item a Void stream can carry is null.
    interactor.deleteBlockedRelation(userId, (Void) obj);
  }
}
