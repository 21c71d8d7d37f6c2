/*
 * Signs up a new account by passing the country code, phone number, password and code straight to
 * the API client's signup call. The call runs through the use-case executor.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class RegisterInteractor extends UseCase<Void> {

  private ApiClient apiService;

  @Inject
  protected RegisterInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               ApiClient apiService) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
  }

  public void register(String countryCode, String phoneNumber, String password, String code,
                       Subscriber<Void> observer) {
    // Nothing is checked here, so empty strings reach the signup call unchanged.
    execute(apiService.signup(countryCode, phoneNumber, password, code), observer);
  }
}
