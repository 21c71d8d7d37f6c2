/*
 * Builds LogoutInteractor objects for Dagger from nine providers and a members injector. On each
 * get() every provider is read once, the results go to the LogoutInteractor constructor in its
 * declared order, and member injection is applied before the instance is returned. Besides the two
 * executors and the app object, the inputs are an Activity, a Boolean and a String Preference, a
 * SharedPreferences, a DbService and an ApiService. The factory holds only final references, so
 * create() and the constructor are interchangeable ways to make one.
 */
package io.egg.hawk.domain.interactor;

import android.app.Activity;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;

import io.egg.hawk.HawkApp;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Provider;

/**
 * Being a Factory, this is a Provider of LogoutInteractor, and get() is the only way it hands one
 * out.
 */
public final class Logout_Factory implements Factory<LogoutInteractor> {
  private final MembersInjector<LogoutInteractor> membersInjector;
  /**
   * The Activity is resolved at get() time, not when the factory is built, so each interactor
   * receives whatever Activity this provider returns at that moment.
   */
  private final Provider<Activity> activityProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> executionThreadProvider;
  private final Provider<HawkApp> appProvider;
  private final Provider<Preference<Boolean>> loggedInPrefProvider;
  private final Provider<Preference<String>> devicePrefProvider;
  private final Provider<SharedPreferences> privatePrefsProvider;
  private final Provider<DbService> dbServiceProvider;
  private final Provider<ApiService> apiServiceProvider;

  public Logout_Factory(MembersInjector<LogoutInteractor> membersInjector, Provider<Activity> activityProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> executionThreadProvider, Provider<HawkApp> appProvider, Provider<Preference<Boolean>> loggedInPrefProvider, Provider<Preference<String>> devicePrefProvider, Provider<SharedPreferences> privatePrefsProvider, Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {  
    // Assertions only fire when enabled; otherwise a null provider shows up later as a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert executionThreadProvider != null;
    this.executionThreadProvider = executionThreadProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert loggedInPrefProvider != null;
    this.loggedInPrefProvider = loggedInPrefProvider;
    assert devicePrefProvider != null;
    this.devicePrefProvider = devicePrefProvider;
    assert privatePrefsProvider != null;
    this.privatePrefsProvider = privatePrefsProvider;
    assert dbServiceProvider != null;
    this.dbServiceProvider = dbServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LogoutInteractor get() {
    // The two Preference providers, Boolean and String, differ in type argument, so passing them
    // in the wrong slot is a compile error. The same holds for the other distinct types here. Two
    // get() calls build two distinct LogoutInteractors.
    LogoutInteractor instance = new LogoutInteractor(activityProvider.get(), threadExecutorProvider.get(), executionThreadProvider.get(), appProvider.get(), loggedInPrefProvider.get(), devicePrefProvider.get(), privatePrefsProvider.get(), dbServiceProvider.get(), apiServiceProvider.get());
    // Injection runs after the constructor returns, so the constructor cannot rely on injected
    // members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor, returning the Factory interface type.
   */
  public static Factory<LogoutInteractor> create(MembersInjector<LogoutInteractor> membersInjector, Provider<Activity> activityProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> executionThreadProvider, Provider<HawkApp> appProvider, Provider<Preference<Boolean>> loggedInPrefProvider, Provider<Preference<String>> devicePrefProvider, Provider<SharedPreferences> privatePrefsProvider, Provider<DbService> dbServiceProvider, Provider<ApiService> apiServiceProvider) {   
    return new Logout_Factory(membersInjector, activityProvider, threadExecutorProvider, executionThreadProvider, appProvider, loggedInPrefProvider, devicePrefProvider, privatePrefsProvider, dbServiceProvider, apiServiceProvider);
  }
}
