/*
 * Builds a fresh FriendsInteractor for each get(). Three providers supply a ThreadExecutor, a
 * PostExecutionThread and a DbService to its constructor. The stored members injector then
 * completes the object before it is returned. The factory holds only the injector and providers
 * and keeps no instance of its own.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetFriends_Factory implements Factory<FriendsInteractor> {
  private final MembersInjector<FriendsInteractor> friendsInteractorMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<DbService> dbServiceProvider;

  public GetFriends_Factory(
      MembersInjector<FriendsInteractor> friendsInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider) {
    // Checked by assert only, so with assertions off a null argument is accepted and fails later
    // when get() dereferences it.
    assert friendsInteractorMembersInjector != null;
    this.friendsInteractorMembersInjector = friendsInteractorMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public FriendsInteractor get() {
    // A new interactor is built on each call, and the providers are read in argument order:
    // executor, post-execution thread, DbService.
    FriendsInteractor instance =
        new FriendsInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), dbServiceProvider.get());
    // Runs after construction, so any @Inject fields or methods on FriendsInteractor are unset
    // while its constructor executes.
    friendsInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience factory method; it adds no logic beyond calling the constructor with the same
   * argument order.
   */
  public static Factory<FriendsInteractor> create(
      MembersInjector<FriendsInteractor> friendsInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider) {
    return new GetFriends_Factory(
        friendsInteractorMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        dbServiceProvider);
  }
}
