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

  private com.d.a.a.d_2<Boolean> notifiableFlag;

  private com.d.a.a.d_2<Boolean> scannableFlag;

  private ApiService apiService;

  @Inject
  protected UpdateSettingsInteractor(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     ApiService apiService,
                                     com.d.a.a.d_2<Boolean> notifiable,
                                     com.d.a.a.d_2<Boolean> scannable) {
    super(threadExecutor, postExecutionThread);
    this.notifiableFlag = notifiable;
    this.scannableFlag = scannable;
    this.apiService = apiService;
  }

  /**
   * Both flags are taken from the Settings the server returns, not from the submitted part, so
   * local state mirrors the server's reply.
   */
  final void applySettings(Settings settings) {
    notifiableFlag.a(settings.isNotifiable());
    scannableFlag.a(settings.isScannable());
  }

  /**
   * The flags change only after the server answers. VoidMapper then drops the settings, leaving
   * just completion or error for the subscriber.
   */
  public void updateSettings(Settings.Part part, Subscriber<Void> observer) {
    execute(apiService.updateSettings(part)
        .b(ApplySettingsAction.create(this))
        .e(new VoidMapper()), observer);
  }
}
