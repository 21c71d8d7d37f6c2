/*
 * Hands out CurrentUserInteractor objects built from two executors and a Preference holding a
 * User. The providers are stored once and read again on every get(), after which the members
 * injector completes the new object. Callers get a distinct interactor per call, while the
 * Preference and executors they see are whatever the providers return at that moment.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * Creates a new CurrentUserInteractor on each get(), passing the Preference<User> from prefsProvider as
 * the third constructor argument.
 */
public final class GetLoginUser_Factory implements Factory<CurrentUserInteractor> {
  private final MembersInjector<CurrentUserInteractor> currentUserInteractorMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Read on every get(), so the Preference each interactor receives is decided by this provider,
   * not fixed at construction time.
   */
  private final Provider<Preference<User>> prefsProvider;

  public GetLoginUser_Factory(
      MembersInjector<CurrentUserInteractor> currentUserInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Preference<User>> prefsProvider) {
    // Assert-based checks only take effect with assertions enabled; a null provider would
    // otherwise stay stored until get() calls it.
    assert currentUserInteractorMembersInjector != null;
    this.currentUserInteractorMembersInjector = currentUserInteractorMembersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CurrentUserInteractor get() {
    CurrentUserInteractor instance =
        new CurrentUserInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), prefsProvider.get());
    // Happens after the constructor, so values set by member injection are not visible to
    // CurrentUserInteractor's constructor.
    currentUserInteractorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Forwards to the constructor unchanged; keep the parameter order aligned with it.
   */
  public static Factory<CurrentUserInteractor> create(
      MembersInjector<CurrentUserInteractor> currentUserInteractorMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Preference<User>> prefsProvider) {
    return new GetLoginUser_Factory(
        currentUserInteractorMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        prefsProvider);
  }
}
