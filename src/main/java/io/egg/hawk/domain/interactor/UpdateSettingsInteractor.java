/*
 * Sends a settings part to the API, then copies the notifiable and scannable flags from each
 * returned Settings into two local preferences. The result is then reduced to Void.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.common.util.VoidMapper;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.model.Settings;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class UpdateSettingsInteractor extends UseCase<Void> {

  /**
   * Same Boolean preference type as scannableFlag, so only the constructor's argument order
   * decides which injected preference fills which field.
   */
  private com.f2prateek.rx.preferences.Preference<Boolean> notifiableFlag;

  private com.f2prateek.rx.preferences.Preference<Boolean> scannableFlag;

  private ApiService apiService;

  @Inject
  protected UpdateSettingsInteractor(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     ApiService apiService,
                                     com.f2prateek.rx.preferences.Preference<Boolean> notifiable,
                                     com.f2prateek.rx.preferences.Preference<Boolean> scannable) {
    super(threadExecutor, postExecutionThread);
    this.notifiableFlag = notifiable;
    this.scannableFlag = scannable;
    this.apiService = apiService;
  }

  final void applySettings(Settings settings) {
    notifiableFlag.set(settings.isNotifiable());
    scannableFlag.set(settings.isScannable());
  }

  public void updateSettings(Settings.Part part, Subscriber<Void> observer) {
    // Preferences change only after the API emits, so a failed request leaves both flags
    // unchanged. Both flags are written from the full returned Settings, not just from the part
    // that was sent.
    execute(apiService.updateSettings(part)
        .doOnNext(ApplySettingsAction.create(this))
        .map(new VoidMapper()), observer);
  }
}
