/*
 * get() resolves a ThreadExecutor, a PostExecutionThread and an ApiClient, passes them in that
 * order to the ResetPasswordInteractor constructor, and then member-injects the new instance. The
 * factory keeps only these final references and no other state.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Yields ResetPasswordInteractor, a new one per get(), built from two executors and an ApiClient.
 */
public final class ResetPassword_Factory implements Factory<ResetPasswordInteractor> {
  private final MembersInjector<ResetPasswordInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiClient> apiProvider;

  public ResetPassword_Factory(MembersInjector<ResetPasswordInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {  
    // Active only with assertions enabled; with them off, a null provider fails later, when get()
    // calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // Whether interactors share the same executor or client depends on how those providers were
    // bound, since each is read on every call.
    ResetPasswordInteractor instance = new ResetPasswordInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiProvider.get());
    // Injection comes after construction, so injected members are unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<ResetPasswordInteractor> create(MembersInjector<ResetPasswordInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {   
    return new ResetPassword_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiProvider);
  }
}
