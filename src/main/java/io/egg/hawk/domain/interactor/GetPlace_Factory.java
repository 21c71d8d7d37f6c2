/*
 * Hands out NearbyPlaceInteractor objects, combining an Android Context, two executors, the
 * ApiService and a Preference holding a Place. The constructor stores six collaborators: the
 * members injector and five providers. get() reads every provider, constructs the interactor, then
 * lets the members injector complete it before returning. The factory is stateless apart from
 * these references, so repeated calls are independent and differ only in what the providers
 * return.
 */
package io.egg.hawk.domain.interactor;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * Builds a new NearbyPlaceInteractor per get() from an Android Context, the two executors,
 * ApiService and the Preference<Place> from placePrefProvider.
 */
public final class GetPlace_Factory implements Factory<NearbyPlaceInteractor> {
  private final MembersInjector<NearbyPlaceInteractor> nearbyPlaceInteractorMembersInjector;
  /**
   * Holds a provider rather than a Context, so the factory keeps no Context of its own; each
   * interactor gets whatever this provider yields when get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ApiService> apiServiceProvider;
  /**
   * Supplies the stored Place preference; like the other providers it is consulted afresh for
   * every instance built.
   */
  private final Provider<Preference<Place>> placePrefProvider;

  public GetPlace_Factory(
      MembersInjector<NearbyPlaceInteractor> nearbyPlaceInteractorMembersInjector,
      Provider<Context> contextProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preference<Place>> placePrefProvider) {
    // Enforced only when the JVM runs with assertions enabled; otherwise a null provider is kept
    // and causes a NullPointerException on the next get().
    assert nearbyPlaceInteractorMembersInjector != null;
    this.nearbyPlaceInteractorMembersInjector = nearbyPlaceInteractorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert placePrefProvider != null;
    this.placePrefProvider = placePrefProvider;
  }

  @Override
  public NearbyPlaceInteractor get() {
    // All five providers are invoked on every get(), in this order. Each instance receives the
    // Context and Preference<Place> current at that call.
    NearbyPlaceInteractor instance =
        new NearbyPlaceInteractor(
            contextProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            apiServiceProvider.get(),
            placePrefProvider.get());
    // Applied after construction, so the constructor must not rely on anything member injection
    // provides, and callers receive the instance only once both steps have run.
    nearbyPlaceInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Forwards the injector and five providers to the constructor; since the parameter types all
   * differ, the compiler flags a mismatch there.
   */
  public static Factory<NearbyPlaceInteractor> create(
      MembersInjector<NearbyPlaceInteractor> nearbyPlaceInteractorMembersInjector,
      Provider<Context> contextProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preference<Place>> placePrefProvider) {
    return new GetPlace_Factory(
        nearbyPlaceInteractorMembersInjector,
        contextProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        apiServiceProvider,
        placePrefProvider);
  }
}
