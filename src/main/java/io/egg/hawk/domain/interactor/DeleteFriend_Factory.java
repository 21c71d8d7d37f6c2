/*
 * Creates DeleteFriendInteractor objects on demand for the injection graph. The constructor
 * records a members injector and four providers. get() then asks each provider once, builds the
 * interactor, completes it with member injection and hands back a new object on every call.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces DeleteFriendInteractor from thread, database and API providers.
 */
public final class DeleteFriend_Factory implements Factory<DeleteFriendInteractor> {
  private final MembersInjector<DeleteFriendInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeleteFriend_Factory(MembersInjector<DeleteFriendInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // The null checks rely on assert, so they do nothing when JVM assertions are disabled. A null
    // provider would then throw NullPointerException from get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteFriendInteractor get() {
    // Order is executor, post-execution thread, database, API, matching the
    // DeleteFriendInteractor constructor.
    DeleteFriendInteractor instance = new DeleteFriendInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        dbServiceProvider.get(),
        apiServiceProvider.get());
    // Skipping this step would return an instance whose injected members are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeleteFriendInteractor> create(
      MembersInjector<DeleteFriendInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Static entry point. Its argument list matches the constructor exactly.
    return new DeleteFriend_Factory(membersInjector, threadExecutorProvider,
        postExecutionThreadProvider, dbServiceProvider, apiServiceProvider);
  }
}
