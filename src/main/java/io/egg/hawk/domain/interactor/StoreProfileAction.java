/*
 * Side-effect callback for the profile-part update stream. Each User the API returns goes to
 * UpdateProfileInteractor.storeUser, which saves it to the local database.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import rx.functions.Action1;

final class StoreProfileAction implements Action1 {
  private final UpdateProfileInteractor interactor;

  private StoreProfileAction(UpdateProfileInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(UpdateProfileInteractor interactor) {
    return new StoreProfileAction(interactor);
  }

  @Override
  public void call(Object user) {
    interactor.storeUser((User) user);
  }
}
