/*
 * Creates GetSceneInteractor objects, one per get(), from a ThreadExecutor, a PostExecutionThread
 * and an ApiService. The factory keeps those three providers plus a members injector. That
 * injector completes every new instance before it is returned, so a caller never sees a
 * half-initialised interactor from this path.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Creates a new GetSceneInteractor on every get() call from the thread executor, post-execution
 * thread and ApiService providers.
 */
public final class GetScene_Factory implements Factory<GetSceneInteractor> {
  /**
   * Whatever its name suggests, this injector is typed for GetSceneInteractor and is the one
   * applied to every instance get() builds.
   */
  private final MembersInjector<GetSceneInteractor> stringByIdInteractorMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiService> apiServiceProvider;

  public GetScene_Factory(
      MembersInjector<GetSceneInteractor> stringByIdInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider) {
    // These assert statements are skipped unless assertions are enabled, in which case null
    // arguments are simply stored.
    assert stringByIdInteractorMembersInjector != null;
    this.stringByIdInteractorMembersInjector = stringByIdInteractorMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GetSceneInteractor get() {
    // Java evaluates these three provider calls left to right on every get(), and no result is
    // cached between calls.
    GetSceneInteractor instance =
        new GetSceneInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            apiServiceProvider.get());
    // Runs strictly after the constructor, so anything it injects is absent during construction.
    stringByIdInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Thin static wrapper; it only calls the constructor with its arguments in the same order.
   */
  public static Factory<GetSceneInteractor> create(
      MembersInjector<GetSceneInteractor> stringByIdInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider) {
    return new GetScene_Factory(
        stringByIdInteractorMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiServiceProvider);
  }
}
