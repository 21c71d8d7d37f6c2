/*
 * Side-effect callback for user queries. Each User the API returns goes to
 * GetUserInteractor.saveUser, which stores it and may update the current-user preference.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import rx.functions.Action1;

final class GetUserAction implements Action1 {
  private final GetUserInteractor interactor;

  private GetUserAction(GetUserInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(GetUserInteractor interactor) {
    return new GetUserAction(interactor);
  }

  @Override
  public void call(Object user) {
    interactor.saveUser((User) user);
  }
}
