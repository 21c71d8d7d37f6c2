/*
 * Dagger Factory for ApiService. It holds one provider per constructor argument plus a members
 * injector, and builds a fresh ApiService on each get call. The constructor asserts each
 * dependency is non-null, which only takes effect when assertions are enabled.
 */
package io.egg.hawk.data.api;

import android.content.Context;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiService_Factory implements Factory<ApiService> {
  private final dagger.MembersInjector<ApiService> membersInjector;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Preference<Boolean>> isLoggedInPrefProvider;
  private final Provider<Preference<String>> authTokenPrefProvider;
  private final Provider<Context> contextProvider;

  public ApiService_Factory(dagger.MembersInjector<ApiService> membersInjector, Provider<Retrofit> retrofitProvider, Provider<Preference<Boolean>> isLoggedInPrefProvider, Provider<Preference<String>> authTokenPrefProvider, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert isLoggedInPrefProvider != null;
    this.isLoggedInPrefProvider = isLoggedInPrefProvider;
    assert authTokenPrefProvider != null;
    this.authTokenPrefProvider = authTokenPrefProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {  
    // The constructor runs first with fresh values from each provider, and only then does the
    // members injector fill any injected fields. Those fields are therefore not yet set while the
    // constructor runs.
    ApiService instance =
        new ApiService(retrofitProvider.get(), isLoggedInPrefProvider.get(), authTokenPrefProvider.get(), contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, the same as calling the constructor with these arguments.
   */
  public static Factory<ApiService> create(dagger.MembersInjector<ApiService> membersInjector, Provider<Retrofit> retrofitProvider, Provider<Preference<Boolean>> isLoggedInPrefProvider, Provider<Preference<String>> authTokenPrefProvider, Provider<Context> contextProvider) {  
    return new ApiService_Factory(membersInjector, retrofitProvider, isLoggedInPrefProvider, authTokenPrefProvider, contextProvider);
  }
}
