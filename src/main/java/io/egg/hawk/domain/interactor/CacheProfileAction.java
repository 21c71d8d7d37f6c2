/*
 * Side-effect callback in the profile-part update stream. Each returned User goes to
 * UpdateProfileInteractor.cacheUser, which writes it into the current-user preference.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import rx.functions.Action1;

final class CacheProfileAction implements Action1 {
  private final UpdateProfileInteractor interactor;

  private CacheProfileAction(UpdateProfileInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(UpdateProfileInteractor interactor) {
    return new CacheProfileAction(interactor);
  }

  @Override
  public void call(Object user) {
    interactor.cacheUser((User) user);
  }
}
