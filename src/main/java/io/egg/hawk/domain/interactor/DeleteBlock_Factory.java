/*
 * Builds DeleteBlockInteractor objects for dependency injection. The constructor keeps four
 * providers plus a members injector. Each get() takes one value from each provider, constructs a
 * new DeleteBlockInteractor, applies member injection and returns it. Nothing is cached, so
 * repeated calls give separate objects. Whether the executor or services underneath are shared
 * depends on the providers.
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
 * Produces DeleteBlockInteractor from thread, database and API providers. No ChatManager is
 * involved.
 */
public final class DeleteBlock_Factory implements Factory<DeleteBlockInteractor> {
  /**
   * Applied after construction, so injected fields are not available inside the
   * DeleteBlockInteractor constructor.
   */
  private final MembersInjector<DeleteBlockInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeleteBlock_Factory(MembersInjector<DeleteBlockInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // These asserts run only with JVM assertions enabled. Otherwise null providers are accepted
    // here and fail at the first get().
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
  public DeleteBlockInteractor get() {
    // Order is executor, post-execution thread, database, API, matching the DeleteBlockInteractor
    // constructor.
    DeleteBlockInteractor instance = new DeleteBlockInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        dbServiceProvider.get(),
        apiServiceProvider.get());
    // Runs once per instance, before the instance is handed back.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeleteBlockInteractor> create(MembersInjector<DeleteBlockInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Static entry point forwarding to the constructor.
    return new DeleteBlock_Factory(membersInjector, threadExecutorProvider,
        postExecutionThreadProvider, dbServiceProvider, apiServiceProvider);
  }
}
