/*
 * Rx mapping function that turns each emitted RelationWithUser into whatever
 * AcceptFriend.acceptRelation returns. Any other item type fails the cast.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import rx.functions.Func1;

final class RelationMapper implements Func1 {
  private final AcceptFriend owner;

  private RelationMapper(AcceptFriend owner) {
    this.owner = owner;
  }

  public static Func1 create(AcceptFriend owner) {
    return new RelationMapper(owner);
  }

  @Override
  public Object call(Object relationWithUser) {
    return owner.acceptRelation((RelationWithUser) relationWithUser);
  }
}
