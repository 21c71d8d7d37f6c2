/*
 * Builds FetchTokenInteractor objects from a String Preference, an ApiService and two executors.
 * Each get() resolves all four providers, passes the values to the constructor with the preference
 * first and the executors last, and then applies member injection. The factory keeps no state
 * beyond its final references, so it can be reused for any number of get() calls.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * Declared under the RefreshChatToken name but produces FetchTokenInteractor, as the type
 * parameter and get() show.
 */
public final class RefreshChatToken_Factory implements Factory<FetchTokenInteractor> {
  private final MembersInjector<FetchTokenInteractor> membersInjector;
  /**
   * Supplies the Preference<String> handed to each interactor as its first constructor argument.
   */
  private final Provider<Preference<String>> tokenPrefProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RefreshChatToken_Factory(MembersInjector<FetchTokenInteractor> membersInjector, Provider<Preference<String>> tokenPrefProvider, Provider<ApiService> apiServiceProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // These checks apply only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tokenPrefProvider != null;
    this.tokenPrefProvider = tokenPrefProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FetchTokenInteractor get() {
    // The executors come after the preference and API service here, so the argument order must
    // follow FetchTokenInteractor's constructor rather than the executors-first order used by most
    // factories in this package.
    FetchTokenInteractor instance = new FetchTokenInteractor(tokenPrefProvider.get(), apiServiceProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection follows construction, so injected members are unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<FetchTokenInteractor> create(MembersInjector<FetchTokenInteractor> membersInjector, Provider<Preference<String>> tokenPrefProvider, Provider<ApiService> apiServiceProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {   
    return new RefreshChatToken_Factory(membersInjector, tokenPrefProvider, apiServiceProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
