package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

/**
 * Carries userId because the upstream item is Void and cannot name the relation to delete.
 */
final class BlockUserAction implements Action1 {
  private final BlockUserInteractor2 interactor;
  private final int userId;

  private BlockUserAction(BlockUserInteractor2 interactor, int userId) {
    this.interactor = interactor;
    this.userId = userId;
  }

  public static Action1 create(BlockUserInteractor2 interactor, int userId) {
    return new BlockUserAction(interactor, userId);
  }

  @Override
  public void call(Object obj) {
    interactor.storeBlock(userId, (Void) obj);
  }
}
