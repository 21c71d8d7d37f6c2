/*
 * Requests a verification code for an area code and phone number by running
 * ApiClient.sendPhoneCode through UseCase.execute.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class SendSmsCodeInteractor extends UseCase<Void> {

  /**
   * An ApiClient despite the field name. sendSmsCode is its only user.
   */
  private ApiClient apiService;

  @Inject
  protected SendSmsCodeInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             ApiClient apiService) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
  }

  /**
   * Only asks the server to send a code to area and phone. Nothing is stored, and the subscriber
   * receives the request's outcome.
   */
  public void sendSmsCode(String area, String phone, Subscriber<Void> observer) {
    // Uses sendPhoneCode, not the sendResetPhoneCode that SendCallCodeInteractor calls.
    execute(apiService.sendPhoneCode(area, phone), observer);
  }
}
