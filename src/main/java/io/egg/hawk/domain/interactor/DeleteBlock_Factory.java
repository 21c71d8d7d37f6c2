package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces BlockUserInteractor2 from thread, database and API providers. No ChatManager is
 * involved.
 */
public final class DeleteBlock_Factory implements Factory<BlockUserInteractor2> {
  private final MembersInjector<BlockUserInteractor2> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeleteBlock_Factory(MembersInjector<BlockUserInteractor2> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Assertions run only when enabled. Otherwise a null provider surfaces as an exception in
    // get().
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
  public BlockUserInteractor2 get() {
    // Order is executor, post-execution thread, database, API, matching the BlockUserInteractor2
    // constructor.
    BlockUserInteractor2 instance = new BlockUserInteractor2(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        dbServiceProvider.get(),
        apiServiceProvider.get());
    // Member injection happens only after the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BlockUserInteractor2> create(MembersInjector<BlockUserInteractor2> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Returns a new factory on every call, holding the providers unresolved.
    return new DeleteBlock_Factory(membersInjector, threadExecutorProvider,
        postExecutionThreadProvider, dbServiceProvider, apiServiceProvider);
  }
}
