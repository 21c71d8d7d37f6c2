/*
 * Rx mapping function used by switchMap in AddFriendInteractor. It turns each emitted
 * RelationWithUser into the greeting observable from fetchUserRelation.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import rx.functions.Func1;

final class AddFriendMapper implements Func1 {
  private final AddFriendInteractor interactor;

  private AddFriendMapper(AddFriendInteractor interactor) {
    this.interactor = interactor;
  }

  public static Func1 create(AddFriendInteractor interactor) {
    return new AddFriendMapper(interactor);
  }

  @Override
  public Object call(Object relationWithUser) {
    // Raw Func1, so the input is cast, and any other type throws ClassCastException in the stream.
    return interactor.fetchUserRelation((RelationWithUser) relationWithUser);
  }
}
