package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Relation;

import rx.functions.Func1;

/**
 * Runs resetNewlyArrival for each emitted type. Anything other than a Relation.Type fails the
 * cast.
 */
final class ReverseFriendMapper implements Func1 {
  private final ResetReverseFriendFlagInteractor interactor;

  private ReverseFriendMapper(ResetReverseFriendFlagInteractor interactor) {
    this.interactor = interactor;
  }

  public static Func1 create(ResetReverseFriendFlagInteractor interactor) {
    return new ReverseFriendMapper(interactor);
  }

  @Override
  public Object call(Object relationType) {
    return interactor.resetNewlyArrival((Relation.Type) relationType);
  }
}
