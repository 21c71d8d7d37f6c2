/*
 * Builds IsFriendInteractor objects for injection from a FriendsInteractor, a thread executor and
 * a post-execution thread. Each get() pulls one value from each provider, constructs the object,
 * runs member injection and returns it without caching.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class CheckFriend_Factory implements Factory<IsFriendInteractor> {
  /**
   * Fills injected members only after the IsFriendInteractor constructor has run.
   */
  private final MembersInjector<IsFriendInteractor> membersInjector;

  private final Provider<FriendsInteractor> getFriendsProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CheckFriend_Factory(MembersInjector<IsFriendInteractor> membersInjector,
      Provider<FriendsInteractor> getFriendsProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These are assertions only. With JVM assertions disabled, a null provider fails later inside
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getFriendsProvider != null;
    this.getFriendsProvider = getFriendsProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IsFriendInteractor get() {
    // The FriendsInteractor comes first, ahead of the two thread values, matching the constructor
    // order.
    IsFriendInteractor instance = new IsFriendInteractor(
        getFriendsProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IsFriendInteractor> create(MembersInjector<IsFriendInteractor> membersInjector,
      Provider<FriendsInteractor> getFriendsProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CheckFriend_Factory(
        membersInjector, getFriendsProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
