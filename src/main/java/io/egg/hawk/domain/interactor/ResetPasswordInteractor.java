/*
 * Resets a password from a country code, phone number, new password and verification code by
 * running ApiClient.resetPassword through UseCase.execute.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class ResetPasswordInteractor extends UseCase<Void> {

  /**
   * Despite the name apiService, this holds an ApiClient, not the ApiService that other
   * interactors use.
   */
  private ApiClient apiService;

  @Inject
  protected ResetPasswordInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    ApiClient apiService) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
  }

  /**
   * Forwards the four fields to resetPassword unchanged. No local state is
   * touched, so the subscriber sees only the server's outcome.
   */
  public void resetPassword(String countryCode, String phoneNumber, String password, String code,
                            Subscriber<Void> observer) {
    // The arguments keep their order. All four are Strings, so swapping any two would still
    // compile and send wrong data.
    execute(apiService.resetPassword(countryCode, phoneNumber, password, code), observer);
  }
}
