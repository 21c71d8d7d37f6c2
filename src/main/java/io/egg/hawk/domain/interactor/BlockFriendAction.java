/*
 * Side-effect callback for the block-user API stream. Each RelationWithUser it sees goes to
 * BlockFriendInteractor, which saves it locally as a BLOCKED_FRIEND relation.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import rx.functions.Action1;

final class BlockFriendAction implements Action1 {
  private final BlockFriendInteractor interactor;

  private BlockFriendAction(BlockFriendInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(BlockFriendInteractor interactor) {
    return new BlockFriendAction(interactor);
  }

  @Override
  public void call(Object user) {
    interactor.saveBlocked((RelationWithUser) user);
  }
}
