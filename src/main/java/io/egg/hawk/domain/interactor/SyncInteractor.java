/*
 * Use case that holds an injected API service and the executor pair given to UseCase. It declares
 * no operation of its own, so it starts no request.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

public class SyncInteractor extends UseCase<Void> {

  private ApiService apiService;

  @Inject
  protected SyncInteractor(ThreadExecutor threadExecutor, ApiService apiService,
                           PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
  }
}
