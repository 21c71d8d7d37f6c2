/*
 * Registers this device's id with the server when it differs from the id saved in an rx
 * preference, then schedules the location alarm. When the id is missing or unchanged, the alarm is
 * scheduled at once. Otherwise it is scheduled only after registration succeeds, so a failed
 * registration schedules nothing.
 */
package io.egg.hawk.domain.interactor;

import android.content.Context;

import dagger.Lazy;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;
import io.egg.hawk.receiver.LocationAlarmReceiver;

import javax.inject.Inject;

public class UpdateDeviceIdInteractor extends UseCase<Void> {

  private Lazy<String> deviceId;

  private Context context;

  private ApiService apiService;

  /**
   * Holds the last id that the server accepted. It is written only in onCompleted.
   */
  private com.f2prateek.rx.preferences.Preference<String> savedDeviceId;

  @Inject
  protected UpdateDeviceIdInteractor(ThreadExecutor threadExecutor, ApiService apiService,
                                     Context context, Lazy<String> deviceId,
                                     com.f2prateek.rx.preferences.Preference<String> savedDeviceId, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.context = context;
    this.apiService = apiService;
    this.savedDeviceId = savedDeviceId;
    this.deviceId = deviceId;
  }

  /**
   * Registers only when a device id is known and differs from the stored one. deviceId is a
   * dagger Lazy, so every get() call returns the same value.
   */
  public void updateDeviceId() {
    // A null saved id never equals a real one, so the first run with a known device id always
    // registers.
    if (deviceId.get() != null && !deviceId.get().equals(savedDeviceId.get())) {
      execute(apiService.registerDevice(deviceId.get()),
          new ApiSubscriber<Void>() {
            @Override
            public void onCompleted() {
              // The stored device id changes only on completion. A failed request leaves the old
              // value in place, and the next call tries again.
              savedDeviceId.set(deviceId.get());
              LocationAlarmReceiver.schedule(context);
            }
          });
    } else {
      // Reached both when no device id exists and when it matches the saved one.
      LocationAlarmReceiver.schedule(context);
    }
  }
}
