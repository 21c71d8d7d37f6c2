/*
 * Builds GetFriendInteractor objects for dependency injection from two other interactors and the
 * two thread abstractions. Each get() asks the FriendsInteractor, ObserveUserInteractor, thread
 * executor and post-execution thread providers once each, in that order. It constructs the result,
 * applies member injection and returns a new instance every time.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces GetFriendInteractor, which receives a FriendsInteractor and an ObserveUserInteractor from
 * their providers.
 */
public final class GetAddedFriend_Factory implements Factory<GetFriendInteractor> {
  /**
   * Fills injected members of each GetFriendInteractor after its constructor.
   */
  private final MembersInjector<GetFriendInteractor> membersInjector;

  private final Provider<FriendsInteractor> getFriendsProvider;

  private final Provider<ObserveUserInteractor> getUserProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAddedFriend_Factory(MembersInjector<GetFriendInteractor> membersInjector,
      Provider<FriendsInteractor> getFriendsProvider,
      Provider<ObserveUserInteractor> getUserProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getFriendsProvider != null;
    this.getFriendsProvider = getFriendsProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFriendInteractor get() {
    // Each call receives whatever FriendsInteractor and ObserveUserInteractor their providers
    // return. Whether those are shared across results is decided by the providers, not here.
    GetFriendInteractor instance = new GetFriendInteractor(
        getFriendsProvider.get(),
        getUserProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetFriendInteractor> create(MembersInjector<GetFriendInteractor> membersInjector,
      Provider<FriendsInteractor> getFriendsProvider,
      Provider<ObserveUserInteractor> getUserProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static entry point forwarding to the constructor.
    return new GetAddedFriend_Factory(membersInjector, getFriendsProvider, getUserProvider,
        threadExecutorProvider, postExecutionThreadProvider);
  }
}
