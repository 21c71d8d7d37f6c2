/*
 * Side-effect callback run on each Settings the API returns after an update. It passes the
 * Settings to UpdateSettingsInteractor so the local preference flags take the returned values.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Settings;

import rx.functions.Action1;

final class ApplySettingsAction implements Action1 {
  private final UpdateSettingsInteractor interactor;

  private ApplySettingsAction(UpdateSettingsInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(UpdateSettingsInteractor interactor) {
    return new ApplySettingsAction(interactor);
  }

  @Override
  public void call(Object settings) {
    interactor.applySettings((Settings) settings);
  }
}
