/*
 * Produces ReverseFriendCount objects, one per get(). Its dependencies arrive through a DbService
 * provider and two executor providers, and the stored members injector finishes each object after
 * construction. Unlike several sibling factories, the DbService comes first in the constructor,
 * field and parameter order, ahead of the executors.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetNotificationCount_Factory implements Factory<ReverseFriendCount> {
  private final MembersInjector<ReverseFriendCount> reverseFriendCountMembersInjector;
  private final Provider<DbService> dbServiceProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNotificationCount_Factory(
      MembersInjector<ReverseFriendCount> reverseFriendCountMembersInjector,
      Provider<DbService> dbServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java assert checks: active only under enabled assertions, so otherwise nulls pass through to
    // get().
    assert reverseFriendCountMembersInjector != null;
    this.reverseFriendCountMembersInjector = reverseFriendCountMembersInjector;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReverseFriendCount get() {
    // Argument order here is DbService, ThreadExecutor, PostExecutionThread, and it must match
    // ReverseFriendCount's constructor, because the types differ only by position relative to this
    // file's fields.
    ReverseFriendCount instance =
        new ReverseFriendCount(
            dbServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Completes the instance after its constructor, so the constructor cannot use anything set by
    // member injection.
    reverseFriendCountMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wrapper around the constructor; the DbService-first order applies here too.
   */
  public static Factory<ReverseFriendCount> create(
      MembersInjector<ReverseFriendCount> reverseFriendCountMembersInjector,
      Provider<DbService> dbServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNotificationCount_Factory(
        reverseFriendCountMembersInjector,
        dbServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
