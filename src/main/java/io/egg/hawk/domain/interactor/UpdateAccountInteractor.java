package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class UpdateAccountInteractor extends UseCase<Void> {

  private ApiClient apiService;

  @Inject
  protected UpdateAccountInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    ApiClient apiService) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
  }

  /**
   * Forwards phone, nickname, password and code to resetPassword unchanged. No local state is
   * touched, so the subscriber sees only the server's outcome.
   */
  public void updateAccount(String phone, String nickname, String password, String code,
                            Subscriber<Void> observer) {
    execute(apiService.resetPassword(phone, nickname, password, code), observer);
  }
}
