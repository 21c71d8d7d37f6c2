/*
 * Combines a ThreadExecutor, a PostExecutionThread and an ApiService into ReportUserInteractor
 * objects. get() resolves all three providers, passes them to the constructor with the executors
 * first, then runs member injection before returning. The factory keeps just these four final
 * references.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Yields ReportUserInteractor; each get() builds and field-injects a separate instance.
 */
public final class ReportUser_Factory implements Factory<ReportUserInteractor> {
  private final MembersInjector<ReportUserInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ReportUser_Factory(MembersInjector<ReportUserInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiService> apiServiceProvider) {  
    // These checks run only with assertions enabled; a null otherwise passes and fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportUserInteractor get() {
    // Each provider is read on every call, so sharing collaborators between interactors depends on
    // how the providers were bound.
    ReportUserInteractor instance = new ReportUserInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiServiceProvider.get());
    // Injection happens after the constructor returns, so injected members are unset during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same effect as the constructor, exposed as the Factory interface.
   */
  public static Factory<ReportUserInteractor> create(MembersInjector<ReportUserInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiService> apiServiceProvider) {   
    return new ReportUser_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiServiceProvider);
  }
}
