/*
 * Side-effect callback for the avatar-upload stream. Each User the API returns goes to
 * UpdateProfileInteractor.persistUser, which saves it to the local database.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import rx.functions.Action1;

final class PersistProfileAction implements Action1 {
  private final UpdateProfileInteractor interactor;

  private PersistProfileAction(UpdateProfileInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(UpdateProfileInteractor interactor) {
    return new PersistProfileAction(interactor);
  }

  @Override
  public void call(Object user) {
    interactor.persistUser((User) user);
  }
}
