/*
 * Side-effect callback for the avatar-upload stream. Each User the API returns goes to
 * UpdateProfileInteractor.saveUser, which writes it into the current-user preference.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import rx.functions.Action1;

final class SaveProfileAction implements Action1 {
  private final UpdateProfileInteractor interactor;

  private SaveProfileAction(UpdateProfileInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(UpdateProfileInteractor interactor) {
    return new SaveProfileAction(interactor);
  }

  @Override
  public void call(Object user) {
    interactor.saveUser((User) user);
  }
}
