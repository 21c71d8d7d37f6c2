/*
 * Builds PingInteractor objects. Each get() resolves a GetUserInteractor, an Integer and two
 * executors, passes them to the constructor in that order, then member-injects the result. Because
 * the GetUserInteractor comes from another provider, one get() here also resolves everything that
 * provider needs.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Yields a new PingInteractor on each get(), wired with a GetUserInteractor from
 * fetchUserProvider.
 */
public final class Ping_Factory implements Factory<PingInteractor> {
  private final MembersInjector<PingInteractor> membersInjector;
  private final Provider<GetUserInteractor> fetchUserProvider;
  /**
   * Read again on every get(), so a provider returning different numbers gives each PingInteractor
   * its own value.
   */
  private final Provider<Integer> idProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Ping_Factory(MembersInjector<PingInteractor> membersInjector, Provider<GetUserInteractor> fetchUserProvider, Provider<Integer> idProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Java assert checks; a null slips through when assertions are off and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fetchUserProvider != null;
    this.fetchUserProvider = fetchUserProvider;
    assert idProvider != null;
    this.idProvider = idProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PingInteractor get() {
    // Argument order is fetch-user provider, id, thread executor, post-execution thread, matching
    // the PingInteractor constructor.
    PingInteractor instance = new PingInteractor(fetchUserProvider.get(), idProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs after construction, so injected members are unavailable to the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<PingInteractor> create(MembersInjector<PingInteractor> membersInjector, Provider<GetUserInteractor> fetchUserProvider, Provider<Integer> idProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {   
    return new Ping_Factory(membersInjector, fetchUserProvider, idProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
