/*
 * Dagger factory for UpdateSettingsInteractor. It keeps a members injector and providers for the
 * thread executor, post-execution thread, API service and two Boolean preferences. Each get()
 * reads all five providers, passes the values to the interactor constructor, then runs members
 * injection before returning. Nothing is cached between calls.
 */
package io.egg.hawk.domain.interactor;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class UpdateSettings_Factory implements Factory<UpdateSettingsInteractor> {
  private final MembersInjector<UpdateSettingsInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Its value goes fourth to the interactor constructor, just before the scannable preference.
   */
  private final Provider<Preference<Boolean>> notifiablePrefProvider;

  private final Provider<Preference<Boolean>> scannablePrefProvider;

  /**
   * Both preference providers are typed Preference<Boolean>, so the compiler cannot tell them apart.
   * Callers must pass notifiable before scannable.
   */
  public UpdateSettings_Factory(
      MembersInjector<UpdateSettingsInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preference<Boolean>> notifiablePrefProvider,
      Provider<Preference<Boolean>> scannablePrefProvider) {
    // Asserts apply only with assertions enabled; otherwise nulls are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert notifiablePrefProvider != null;
    this.notifiablePrefProvider = notifiablePrefProvider;
    assert scannablePrefProvider != null;
    this.scannablePrefProvider = scannablePrefProvider;
  }

  @Override
  public UpdateSettingsInteractor get() {
    // The two Boolean preferences reach the interactor as notifiable then scannable. A swapped
    // provider would still compile and silently exchange the two settings.
    UpdateSettingsInteractor interactor = new UpdateSettingsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiServiceProvider.get(), notifiablePrefProvider.get(), scannablePrefProvider.get());
    membersInjector.injectMembers(interactor);
    return interactor;
  }

  public static Factory<UpdateSettingsInteractor> create(
      MembersInjector<UpdateSettingsInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Preference<Boolean>> notifiablePrefProvider,
      Provider<Preference<Boolean>> scannablePrefProvider) {
    // Forwards the arguments in the same order, so notifiable must also come before scannable
    // here.
    return new UpdateSettings_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, apiServiceProvider, notifiablePrefProvider, scannablePrefProvider);
  }
}
