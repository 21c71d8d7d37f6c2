/*
 * Builds IsBlockedInteractor objects for injection, combining a BlockedUsersInteractor with the
 * thread executor and the post-execution thread. Each get() asks all three providers anew and
 * returns a new instance after member injection.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces IsBlockedInteractor, which receives a BlockedUsersInteractor from its provider on each
 * build.
 */
public final class CheckBlock_Factory implements Factory<IsBlockedInteractor> {
  /**
   * Applied to each IsBlockedInteractor after construction.
   */
  private final MembersInjector<IsBlockedInteractor> membersInjector;

  private final Provider<BlockedUsersInteractor> getBlackListProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CheckBlock_Factory(MembersInjector<IsBlockedInteractor> membersInjector,
      Provider<BlockedUsersInteractor> getBlackListProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks are assertions and run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getBlackListProvider != null;
    this.getBlackListProvider = getBlackListProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IsBlockedInteractor get() {
    // The provider is called on every get(), so whether one BlockedUsersInteractor is shared
    // across IsBlockedInteractor instances depends on what that provider returns.
    IsBlockedInteractor instance = new IsBlockedInteractor(
        getBlackListProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IsBlockedInteractor> create(MembersInjector<IsBlockedInteractor> membersInjector,
      Provider<BlockedUsersInteractor> getBlackListProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static entry point, equivalent to the constructor.
    return new CheckBlock_Factory(
        membersInjector, getBlackListProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
