package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Yields RemoveFriendInteractor, building a separate instance on every get().
 */
public final class RegisterNotification_Factory implements Factory<RemoveFriendInteractor> {
  private final MembersInjector<RemoveFriendInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RegisterNotification_Factory(MembersInjector<RemoveFriendInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<ApiService> apiServiceProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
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
  public RemoveFriendInteractor get() {
    // Argument order here is thread executor, API service, then post-execution thread; it must
    // follow RemoveFriendInteractor's constructor, and since the three types differ, a mismatch
    // fails to compile.
    RemoveFriendInteractor instance = new RemoveFriendInteractor(threadExecutorProvider.get(), apiServiceProvider.get(), postExecutionThreadProvider.get());
    // Members are injected only once the constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RemoveFriendInteractor> create(MembersInjector<RemoveFriendInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<ApiService> apiServiceProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {   
    return new RegisterNotification_Factory(membersInjector, threadExecutorProvider, apiServiceProvider, postExecutionThreadProvider);
  }
}
