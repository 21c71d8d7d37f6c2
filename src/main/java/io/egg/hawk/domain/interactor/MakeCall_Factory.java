/*
 * Turns a members injector and three providers, a ThreadExecutor, a PostExecutionThread and an
 * ApiClient, into SendCallCodeInteractor instances. get() resolves each provider, calls the
 * constructor with the results in that order, and then lets the injector fill any injected
 * members. Only these four final references are kept.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * This factory yields SendCallCodeInteractor, as its type parameter states, and a new one on
 * every get().
 */
public final class MakeCall_Factory implements Factory<SendCallCodeInteractor> {
  private final MembersInjector<SendCallCodeInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiClient> apiProvider;

  public MakeCall_Factory(MembersInjector<SendCallCodeInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {  
    // With assertions disabled, these checks do nothing and a null is caught only when get()
    // dereferences it.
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
  public SendCallCodeInteractor get() {
    // All three providers are read on every call; whether interactors share collaborators depends
    // on the providers passed in.
    SendCallCodeInteractor instance = new SendCallCodeInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiProvider.get());
    // Applied after construction, so injected members are not yet set inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to the constructor, exposed as the Factory interface.
   */
  public static Factory<SendCallCodeInteractor> create(MembersInjector<SendCallCodeInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {   
    return new MakeCall_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiProvider);
  }
}
