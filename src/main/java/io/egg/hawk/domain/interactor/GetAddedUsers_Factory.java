/*
 * Builds FriendUsersInteractor objects for injection from a thread executor, a post-execution
 * thread and a DbService. Each get() calls the three providers once, constructs a new instance,
 * applies member injection and returns it.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetAddedUsers_Factory implements Factory<FriendUsersInteractor> {
  /**
   * Applied after construction to set any injected fields or methods.
   */
  private final MembersInjector<FriendUsersInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DbService> dbServiceProvider;

  public GetAddedUsers_Factory(MembersInjector<FriendUsersInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider) {
    // These are asserts only, with no effect unless JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public FriendUsersInteractor get() {
    // Order is executor, post-execution thread, database, matching the FriendUsersInteractor
    // constructor. Here the database comes last, unlike in ArchiveNotificationCount_Factory.
    FriendUsersInteractor instance = new FriendUsersInteractor(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), dbServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendUsersInteractor> create(MembersInjector<FriendUsersInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider) {
    // Static entry point taking the same arguments as the constructor.
    return new GetAddedUsers_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, dbServiceProvider);
  }
}
