/*
 * Builds ImageIdentifyInteractor objects from an Android Context, an ApiService and two executors.
 * The providers and the members injector are captured at construction. Every get() creates a new
 * interactor from fresh provider results and completes it through member injection before handing
 * it back.
 */
package io.egg.hawk.domain.interactor;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class IdentifyFace_Factory implements Factory<ImageIdentifyInteractor> {
  private final MembersInjector<ImageIdentifyInteractor> imageIdentifyInteractorMembersInjector;
  /**
   * A provider rather than a stored Context, so each interactor receives whichever Context the
   * provider yields at the time of the get() call.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public IdentifyFace_Factory(
      MembersInjector<ImageIdentifyInteractor> imageIdentifyInteractorMembersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks are Java asserts, active only with assertions enabled; otherwise nulls are
    // stored unchecked.
    assert imageIdentifyInteractorMembersInjector != null;
    this.imageIdentifyInteractorMembersInjector = imageIdentifyInteractorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ImageIdentifyInteractor get() {
    // Here the Context and ApiService precede the two executors, which differs from
    // GetScene_Factory and GetBlackList_Factory. The order must match ImageIdentifyInteractor's
    // constructor.
    ImageIdentifyInteractor instance =
        new ImageIdentifyInteractor(
            contextProvider.get(),
            apiServiceProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection follows construction, so constructor code cannot see values injected in
    // this step.
    imageIdentifyInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only forwards to the constructor; keep the Context, ApiService, executor, post-execution
   * thread order.
   */
  public static Factory<ImageIdentifyInteractor> create(
      MembersInjector<ImageIdentifyInteractor> imageIdentifyInteractorMembersInjector,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new IdentifyFace_Factory(
        imageIdentifyInteractorMembersInjector,
        contextProvider,
        apiServiceProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
