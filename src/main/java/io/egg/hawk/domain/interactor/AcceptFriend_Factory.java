/*
 * Builds AcceptFriend objects for dependency injection. The constructor stores a members injector
 * and five providers. Each get() pulls a thread executor, a post-execution thread, a ChatManager,
 * a DbService and an ApiService from their providers, passes them to the AcceptFriend constructor,
 * then runs member injection on the result. No instance is cached, so every call returns a new
 * AcceptFriend.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.ChatManager;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class AcceptFriend_Factory implements Factory<AcceptFriend> {
  /**
   * Fills AcceptFriend's injected fields and methods after construction, so they are not yet set
   * while its constructor runs.
   */
  private final MembersInjector<AcceptFriend> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ChatManager> rongClientProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AcceptFriend_Factory(MembersInjector<AcceptFriend> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChatManager> rongClientProvider, Provider<DbService> dbServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // here and fails with NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert rongClientProvider != null;
    this.rongClientProvider = rongClientProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AcceptFriend get() {
    // Providers are called left to right in constructor argument order, once each per get().
    AcceptFriend instance = new AcceptFriend(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        rongClientProvider.get(),
        dbServiceProvider.get(),
        apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AcceptFriend> create(MembersInjector<AcceptFriend> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChatManager> rongClientProvider, Provider<DbService> dbServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // Static entry point, equivalent to calling the constructor with the same arguments.
    return new AcceptFriend_Factory(membersInjector, threadExecutorProvider,
        postExecutionThreadProvider, rongClientProvider, dbServiceProvider, apiServiceProvider);
  }
}
