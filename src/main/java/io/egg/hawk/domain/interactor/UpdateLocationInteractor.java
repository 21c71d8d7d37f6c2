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

public class UpdateLocationInteractor extends UseCase<Void> {

  private Lazy<String> currentLocation;

  private Context context;

  private ApiService apiService;

  private com.f2prateek.rx.preferences.Preference<String> savedLocation;

  @Inject
  protected UpdateLocationInteractor(ThreadExecutor threadExecutor, ApiService apiService,
                                     Context context, Lazy<String> currentLocation,
                                     com.f2prateek.rx.preferences.Preference<String> savedLocation, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.context = context;
    this.apiService = apiService;
    this.savedLocation = savedLocation;
    this.currentLocation = currentLocation;
  }

  /**
   * Registers only when a location is known and differs from the stored one. currentLocation is a
   * dagger Lazy, so every get() call returns the same value.
   */
  public void updateLocation() {
    if (currentLocation.get() != null && !currentLocation.get().equals(savedLocation.get())) {
      execute(apiService.registerDevice(currentLocation.get()),
          new ApiSubscriber<Void>() {
            @Override
            public void onCompleted() {
              // The stored location changes only on completion. A failed request leaves the old
              // value in place, and the next call tries again.
              savedLocation.set(currentLocation.get());
              LocationAlarmReceiver.schedule(context);
            }
          });
    } else {
      LocationAlarmReceiver.schedule(context);
    }
  }
}
