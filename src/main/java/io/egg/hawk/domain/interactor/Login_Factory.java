/*
 * Builds LoginInteractor objects for Dagger from six providers and a members injector. Each get()
 * reads one value from every provider, passes them to the LoginInteractor constructor in its
 * declared order, and then runs member injection on the new object before returning it. The
 * factory keeps only these final references and no other state, so one factory serves any number
 * of get() calls and each call yields a separate interactor.
 */
package io.egg.hawk.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.HawkApp;
import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject.Provider, so anything that asks for a
 * LoginInteractor provider can be handed this object.
 */
public final class Login_Factory implements Factory<LoginInteractor> {
  private final MembersInjector<LoginInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Preference<Boolean>> isLoginPrefProvider;
  private final Provider<Preference<User>> loginUserPrefProvider;
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<HawkApp> appProvider;

  public Login_Factory(MembersInjector<LoginInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Preference<Boolean>> isLoginPrefProvider, Provider<Preference<User>> loginUserPrefProvider, Provider<ApiClient> apiServiceProvider, Provider<HawkApp> appProvider) {  
    // These assert checks run only when Java assertions are enabled; with them off, a null
    // provider is stored without complaint and fails with a NullPointerException at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert isLoginPrefProvider != null;
    this.isLoginPrefProvider = isLoginPrefProvider;
    assert loginUserPrefProvider != null;
    this.loginUserPrefProvider = loginUserPrefProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LoginInteractor get() {
    // Each provider is asked once per call, so whether two interactors share a collaborator
    // depends on how that provider was bound. The two Preference providers differ only in type
    // argument, Boolean and User, so swapping them fails to compile.
    LoginInteractor instance = new LoginInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), isLoginPrefProvider.get(), loginUserPrefProvider.get(), apiServiceProvider.get(), appProvider.get());
    // Member injection runs after construction, so any injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same result as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<LoginInteractor> create(MembersInjector<LoginInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Preference<Boolean>> isLoginPrefProvider, Provider<Preference<User>> loginUserPrefProvider, Provider<ApiClient> apiServiceProvider, Provider<HawkApp> appProvider) {   
    return new Login_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, isLoginPrefProvider, loginUserPrefProvider, apiServiceProvider, appProvider);
  }
}
