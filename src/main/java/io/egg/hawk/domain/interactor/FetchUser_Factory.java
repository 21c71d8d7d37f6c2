/*
 * Builds GetUserInteractor objects for injection from six providers: a login user id, an
 * rx-preferences Preference holding a User, the thread executor, the post-execution thread, the
 * API service and the database service. Each get() calls every provider once, in that order, and
 * constructs a new interactor. It then runs member injection on it. The factory caches no instance
 * and no value.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces GetUserInteractor. It is the only factory here that also takes a login user id and a
 * Preference of User.
 */
public final class FetchUser_Factory implements Factory<GetUserInteractor> {
  private final MembersInjector<GetUserInteractor> membersInjector;

  /**
   * Supplies the login user id handed to each new GetUserInteractor. The factory does not check
   * its value.
   */
  private final Provider<Integer> loginUserIdProvider;

  /**
   * Preference type from the rx-preferences library, written with its full package name because it
   * is not imported.
   */
  private final Provider<com.f2prateek.rx.preferences.Preference<User>> loginUserPrefProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DbService> dbServiceProvider;

  public FetchUser_Factory(MembersInjector<GetUserInteractor> membersInjector,
      Provider<Integer> loginUserIdProvider, Provider<com.f2prateek.rx.preferences.Preference<User>> loginUserPrefProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider, Provider<DbService> dbServiceProvider) {
    // Seven assertions guard the stored references, but only when the JVM runs with assertions
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginUserIdProvider != null;
    this.loginUserIdProvider = loginUserIdProvider;
    assert loginUserPrefProvider != null;
    this.loginUserPrefProvider = loginUserPrefProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public GetUserInteractor get() {
    // The id and the Preference value are read from their providers at each get(), so each instance gets
    // whatever those providers return at that moment.
    GetUserInteractor instance = new GetUserInteractor(
        loginUserIdProvider.get(),
        loginUserPrefProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        apiServiceProvider.get(),
        dbServiceProvider.get());
    // Runs after the constructor, so injected members are set on the finished object before it is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetUserInteractor> create(MembersInjector<GetUserInteractor> membersInjector,
      Provider<Integer> loginUserIdProvider, Provider<com.f2prateek.rx.preferences.Preference<User>> loginUserPrefProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider, Provider<DbService> dbServiceProvider) {
    // Static entry point. The argument order matches the constructor.
    return new FetchUser_Factory(membersInjector, loginUserIdProvider, loginUserPrefProvider,
        threadExecutorProvider, postExecutionThreadProvider, apiServiceProvider, dbServiceProvider);
  }
}
