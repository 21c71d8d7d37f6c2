/*
 * Builds RegisterInteractor objects from a ThreadExecutor, a PostExecutionThread and an ApiClient:
 * each get() resolves all three providers, constructs the interactor with them, then applies
 * member injection before returning it.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Declared under the Signup name but produces RegisterInteractor, as its type parameter and get()
 * show.
 */
public final class Signup_Factory implements Factory<RegisterInteractor> {
  private final MembersInjector<RegisterInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiClient> apiProvider;

  public Signup_Factory(MembersInjector<RegisterInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {  
    // These checks only run with assertions enabled; otherwise a null provider fails at get().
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
  public RegisterInteractor get() {
    // Every provider is read on each call, and each call builds a separate RegisterInteractor.
    RegisterInteractor instance = new RegisterInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiProvider.get());
    // Injection follows construction, so injected members are unset in the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to the constructor, exposed as Factory.
   */
  public static Factory<RegisterInteractor> create(MembersInjector<RegisterInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ApiClient> apiProvider) {   
    return new Signup_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiProvider);
  }
}
