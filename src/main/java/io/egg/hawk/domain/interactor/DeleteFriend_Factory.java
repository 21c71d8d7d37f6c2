package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces AddFriendByIdInteractor from thread, database and API providers.
 */
public final class DeleteFriend_Factory implements Factory<AddFriendByIdInteractor> {
  private final MembersInjector<AddFriendByIdInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DeleteFriend_Factory(MembersInjector<AddFriendByIdInteractor> membersInjector,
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
  public AddFriendByIdInteractor get() {
    // Order is executor, post-execution thread, database, API, matching the
    // AddFriendByIdInteractor constructor.
    AddFriendByIdInteractor instance = new AddFriendByIdInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        dbServiceProvider.get(),
        apiServiceProvider.get());
    // Member injection happens only after the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddFriendByIdInteractor> create(
      MembersInjector<AddFriendByIdInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Returns a new factory on every call, holding the providers unresolved.
    return new DeleteFriend_Factory(membersInjector, threadExecutorProvider,
        postExecutionThreadProvider, dbServiceProvider, apiServiceProvider);
  }
}
