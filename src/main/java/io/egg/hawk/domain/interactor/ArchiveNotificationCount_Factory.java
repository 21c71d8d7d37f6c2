/*
 * Builds ResetReverseFriendFlagInteractor objects for injection from three providers and a members
 * injector. get() reads one value from each provider, constructs the object and applies member
 * injection. It returns a new instance on every call and keeps no cache.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces ResetReverseFriendFlagInteractor. The database provider comes first, ahead of the two thread
 * providers.
 */
public final class ArchiveNotificationCount_Factory
    implements Factory<ResetReverseFriendFlagInteractor> {
  /**
   * Run on each new instance after the constructor, filling any injected fields or methods it
   * declares.
   */
  private final MembersInjector<ResetReverseFriendFlagInteractor> membersInjector;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ArchiveNotificationCount_Factory(MembersInjector<ResetReverseFriendFlagInteractor> membersInjector,
      Provider<DbService> dbServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These assertions guard against null providers only when enabled with -ea. Without them, a
    // null provider surfaces as NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResetReverseFriendFlagInteractor get() {
    // Order is database, executor, post-execution thread, matching the ResetReverseFriendFlagInteractor
    // constructor.
    ResetReverseFriendFlagInteractor instance = new ResetReverseFriendFlagInteractor(
        dbServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Must follow construction, since member injection needs an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResetReverseFriendFlagInteractor> create(
      MembersInjector<ResetReverseFriendFlagInteractor> membersInjector,
      Provider<DbService> dbServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static entry point. It passes its arguments straight to the constructor in the same order.
    return new ArchiveNotificationCount_Factory(
        membersInjector, dbServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
