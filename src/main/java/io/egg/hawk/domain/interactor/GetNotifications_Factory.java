/*
 * Creates GetNotifications objects from four providers: a DbService, a ChatManager, a
 * ThreadExecutor and a PostExecutionThread. The constructor only records the providers and the
 * members injector. Each get() reads all four providers in that order, constructs the object, runs
 * member injection on it and returns it. No instance is retained between calls.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.ChatManager;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final MembersInjector<GetNotifications> getNotificationsMembersInjector;
  private final Provider<DbService> dbServiceProvider;
  private final Provider<ChatManager> managerProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetNotifications_Factory(
      MembersInjector<GetNotifications> getNotificationsMembersInjector,
      Provider<DbService> dbServiceProvider,
      Provider<ChatManager> managerProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assertions guard each argument, but only when enabled; with them disabled, nulls are stored
    // and fail at the first get().
    assert getNotificationsMembersInjector != null;
    this.getNotificationsMembersInjector = getNotificationsMembersInjector;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetNotifications get() {
    // All four providers are called on every get(), so a provider that builds a new ChatManager
    // per call would give each GetNotifications its own ChatManager.
    GetNotifications instance =
        new GetNotifications(
            dbServiceProvider.get(),
            managerProvider.get(),
            executorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection follows construction, so fields it sets are unavailable inside the
    // GetNotifications constructor.
    getNotificationsMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Passes the five arguments straight to the constructor; the DbService, ChatManager, executor,
   * post-execution thread order must be preserved.
   */
  public static Factory<GetNotifications> create(
      MembersInjector<GetNotifications> getNotificationsMembersInjector,
      Provider<DbService> dbServiceProvider,
      Provider<ChatManager> managerProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetNotifications_Factory(
        getNotificationsMembersInjector,
        dbServiceProvider,
        managerProvider,
        executorProvider,
        postExecutionThreadProvider);
  }
}
