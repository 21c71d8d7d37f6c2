/*
 * Holds six providers and a members injector. get() calls five of the providers and wraps the
 * device-id provider lazily. It passes all six values to the interactor constructor in its
 * parameter order, then runs members injection on the new object. The static create method is the
 * same constructor call.
 */
package io.egg.hawk.domain.interactor;

import android.content.Context;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new UpdateDeviceIdInteractor on every get(). Nothing is cached
 * here, so each call yields a separate instance with fresh dependencies.
 */
public final class UpdateDeviceId_Factory implements Factory<UpdateDeviceIdInteractor> {
  /**
   * Fills injectable fields and methods after construction, so they are not yet set inside the
   * interactor constructor.
   */
  private final MembersInjector<UpdateDeviceIdInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * get() never calls this directly; the lazy wrapper asks it for a value at most once, on first
   * use.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<Preference<String>> deviceIdPrefProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateDeviceId_Factory(
      MembersInjector<UpdateDeviceIdInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<String> deviceIdProvider,
      Provider<Preference<String>> deviceIdPrefProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // assert runs only when the JVM has assertions enabled. Otherwise a null argument is stored
    // here and fails only later, when it is used.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert deviceIdPrefProvider != null;
    this.deviceIdPrefProvider = deviceIdPrefProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateDeviceIdInteractor get() {
    // Arguments are positional and must follow the UpdateDeviceIdInteractor constructor. Every
    // other argument is a fresh get(), but the device-id provider is passed to DoubleCheckLazy.create instead.
    UpdateDeviceIdInteractor interactor = new UpdateDeviceIdInteractor(threadExecutorProvider.get(), apiServiceProvider.get(), contextProvider.get(), dagger.internal.DoubleCheckLazy.create(deviceIdProvider), deviceIdPrefProvider.get(), postExecutionThreadProvider.get());
    // Must follow construction, because the interactor has to exist before its members can be
    // injected.
    membersInjector.injectMembers(interactor);
    return interactor;
  }

  /**
   * Static shortcut with the constructor's argument order; the same asserts apply.
   */
  public static Factory<UpdateDeviceIdInteractor> create(
      MembersInjector<UpdateDeviceIdInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<String> deviceIdProvider,
      Provider<Preference<String>> deviceIdPrefProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateDeviceId_Factory(membersInjector, threadExecutorProvider, apiServiceProvider, contextProvider, deviceIdProvider, deviceIdPrefProvider, postExecutionThreadProvider);
  }
}
