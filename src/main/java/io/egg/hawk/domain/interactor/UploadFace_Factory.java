/*
 * Dagger factory for UploadFileInteractor. Each get() takes one value from each of the thread
 * executor, API service and post-execution thread providers. It builds the interactor with them in
 * that order, then lets the members injector fill its injectable members before returning; no
 * instance is reused.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class UploadFace_Factory implements Factory<UploadFileInteractor> {
  private final MembersInjector<UploadFileInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadFace_Factory(
      MembersInjector<UploadFileInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Asserts run only with assertions enabled; a null slips through otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UploadFileInteractor get() {
    UploadFileInteractor interactor = new UploadFileInteractor(threadExecutorProvider.get(), apiServiceProvider.get(), postExecutionThreadProvider.get());
    // Members injection needs the constructed object, so it follows the constructor.
    membersInjector.injectMembers(interactor);
    return interactor;
  }

  public static Factory<UploadFileInteractor> create(
      MembersInjector<UploadFileInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static form of the constructor with the same parameter order.
    return new UploadFace_Factory(membersInjector, threadExecutorProvider, apiServiceProvider, postExecutionThreadProvider);
  }
}
