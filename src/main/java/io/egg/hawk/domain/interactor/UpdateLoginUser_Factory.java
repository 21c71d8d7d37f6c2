/*
 * Dagger factory for UpdateProfileInteractor. It stores a members injector and five providers:
 * user preference, thread executor, post-execution thread, database service and API service. Each
 * get() calls every provider once and constructs the interactor with those values in that order.
 * It then applies members injection before returning, and it keeps no instance between calls.
 */
package io.egg.hawk.domain.interactor;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class UpdateLoginUser_Factory implements Factory<UpdateProfileInteractor> {
  private final MembersInjector<UpdateProfileInteractor> membersInjector;

  /**
   * Typed Preference<User>, so the interactor receives the preference object, not a User read from
   * it.
   */
  private final Provider<Preference<User>> userPrefProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DbService> dbServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UpdateLoginUser_Factory(
      MembersInjector<UpdateProfileInteractor> membersInjector,
      Provider<Preference<User>> userPrefProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // Without enabled assertions a null provider passes here and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPrefProvider != null;
    this.userPrefProvider = userPrefProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdateProfileInteractor get() {
    // Java evaluates arguments left to right, so the user preference is obtained before the
    // executor and services.
    UpdateProfileInteractor interactor = new UpdateProfileInteractor(userPrefProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), dbServiceProvider.get(), apiServiceProvider.get());
    // Injection needs the constructed object, so it comes after the constructor.
    membersInjector.injectMembers(interactor);
    return interactor;
  }

  public static Factory<UpdateProfileInteractor> create(
      MembersInjector<UpdateProfileInteractor> membersInjector,
      Provider<Preference<User>> userPrefProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    // Static form of the constructor with the same parameter order.
    return new UpdateLoginUser_Factory(membersInjector, userPrefProvider, threadExecutorProvider, postExecutionThreadProvider, dbServiceProvider, apiServiceProvider);
  }
}
