/*
 * Supplies ObserveUserInteractor objects. The stored providers give two executors, a DbService and
 * a GetUserInteractor, which are read in that order on each get(). The constructed object is then
 * passed through the members injector and returned. One interactor type is thereby built on top of
 * another that this factory does not create itself but takes from a provider.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Produces a new ObserveUserInteractor per get(). One of its inputs is a GetUserInteractor taken
 * from fetchUserProvider.
 */
public final class GetUser_Factory implements Factory<ObserveUserInteractor> {
  private final MembersInjector<ObserveUserInteractor> observeUserInteractorMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<DbService> dbServiceProvider;
  /**
   * The provider of the nested GetUserInteractor; this factory never constructs one directly, so
   * its lifetime and sharing are decided wherever the provider comes from.
   */
  private final Provider<GetUserInteractor> fetchUserProvider;

  public GetUser_Factory(
      MembersInjector<ObserveUserInteractor> observeUserInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider,
      Provider<GetUserInteractor> fetchUserProvider) {
    // assert-based, so the checks matter only with assertions enabled; a null here would otherwise
    // fail when get() calls the provider.
    assert observeUserInteractorMembersInjector != null;
    this.observeUserInteractorMembersInjector = observeUserInteractorMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert fetchUserProvider != null;
    this.fetchUserProvider = fetchUserProvider;
  }

  @Override
  public ObserveUserInteractor get() {
    // fetchUserProvider.get() is called last and once per instance. Each ObserveUserInteractor
    // therefore holds the GetUserInteractor returned for that call, and instances share it only if
    // the provider returns the same object.
    ObserveUserInteractor instance =
        new ObserveUserInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            dbServiceProvider.get(),
            fetchUserProvider.get());
    // Executes after the constructor, including after the nested GetUserInteractor has been passed
    // in, so member-injected fields are not available to the constructor.
    observeUserInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static forwarder to the constructor; the five arguments must keep the constructor's order.
   */
  public static Factory<ObserveUserInteractor> create(
      MembersInjector<ObserveUserInteractor> observeUserInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DbService> dbServiceProvider,
      Provider<GetUserInteractor> fetchUserProvider) {
    return new GetUser_Factory(
        observeUserInteractorMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        dbServiceProvider,
        fetchUserProvider);
  }
}
