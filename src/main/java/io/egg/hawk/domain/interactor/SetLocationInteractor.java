/*
 * Reports a latitude and longitude pair to the API client together with the stored device id. The
 * call runs through the use-case executor.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class SetLocationInteractor extends UseCase<Void> {

  /**
   * Fixed at injection, so every report from this instance carries the same device id.
   */
  private String deviceId;

  private ApiClient apiService;

  @Inject
  protected SetLocationInteractor(String deviceId, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread, ApiClient apiService) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
    this.deviceId = deviceId;
  }

  public void setLocation(float lat, float lng, Subscriber<Void> observer) {
    // The float coordinates are forwarded unchanged with no range check.
    execute(apiService.reportLocation(lat, lng, deviceId), observer);
  }
}
