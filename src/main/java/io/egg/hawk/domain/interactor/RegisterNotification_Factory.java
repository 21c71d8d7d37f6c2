/*
 * Supplies RegisterNotificationInteractor objects by combining a ThreadExecutor, an ApiService and
 * a PostExecutionThread. Each get() resolves all three providers, constructs the interactor, and
 * then runs the members injector on it. The factory holds only four final references, so it stays
 * reusable across any number of get() calls.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Yields RegisterNotificationInteractor, building a separate instance on every get().
 */
public final class RegisterNotification_Factory implements Factory<RegisterNotificationInteractor> {
  /**
   * Applied to every instance after construction to fill any injected fields or methods.
   */
  private final MembersInjector<RegisterNotificationInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RegisterNotification_Factory(MembersInjector<RegisterNotificationInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<ApiService> apiServiceProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Java assert checks, active only when assertions are enabled; with them off, a null provider
    // fails later, at get().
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
  public RegisterNotificationInteractor get() {
    // Argument order here is thread executor, API service, then post-execution thread; it must
    // follow RegisterNotificationInteractor's constructor, and since the three types differ, a mismatch
    // fails to compile.
    RegisterNotificationInteractor instance = new RegisterNotificationInteractor(threadExecutorProvider.get(), apiServiceProvider.get(), postExecutionThreadProvider.get());
    // Must come after construction, since member injection needs an existing object; injected
    // members are therefore unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, typed as Factory, so callers need not depend on this
   * concrete class.
   */
  public static Factory<RegisterNotificationInteractor> create(MembersInjector<RegisterNotificationInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<ApiService> apiServiceProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {   
    return new RegisterNotification_Factory(membersInjector, threadExecutorProvider, apiServiceProvider, postExecutionThreadProvider);
  }
}
