/*
 * Supplies BlockedUsersInteractor objects on demand. The constructor captures one members injector
 * and three providers. Each get() then asks the providers for a ThreadExecutor, a
 * PostExecutionThread and a DbService, builds the interactor from them, and hands it to the
 * members injector before returning it. Nothing is cached, so every call yields a distinct object.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetBlackList_Factory implements Factory<BlockedUsersInteractor> {
  private final MembersInjector<BlockedUsersInteractor> blockedUsersInteractorMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<DbService> dbServiceProvider;

  public GetBlackList_Factory(
      MembersInjector<BlockedUsersInteractor> blockedUsersInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider) {
    // These are Java assert statements, so the null checks run only when the JVM has assertions
    // enabled; otherwise a null provider is stored as is and first surfaces as a
    // NullPointerException inside get().
    assert blockedUsersInteractorMembersInjector != null;
    this.blockedUsersInteractorMembersInjector = blockedUsersInteractorMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public BlockedUsersInteractor get() {
    // Java evaluates arguments left to right, so the three providers are queried in this order on
    // every call, and whether two interactors share an executor or DbService depends only on what
    // those providers return.
    BlockedUsersInteractor instance =
        new BlockedUsersInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), dbServiceProvider.get());
    // Member injection runs after the constructor has returned, so the constructor must not depend
    // on any field or method this step fills in.
    blockedUsersInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only forwards its four arguments to the constructor; their order must
   * stay identical to the constructor's.
   */
  public static Factory<BlockedUsersInteractor> create(
      MembersInjector<BlockedUsersInteractor> blockedUsersInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider) {
    return new GetBlackList_Factory(
        blockedUsersInteractorMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        dbServiceProvider);
  }
}
