/*
 * Dagger Factory that builds a plain ApiClient from a Retrofit and a Context on each get call,
 * without ApiService's token reading or auth-error handling. create is its static entry point, and
 * the asserts only take effect when assertions are enabled.
 */
package io.egg.hawk.data.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoAuthApiService_Factory implements Factory<ApiClient> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Context> contextProvider;

  public NoAuthApiService_Factory(Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider) {  
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiClient get() {  
    return new ApiClient(retrofitProvider.get(), contextProvider.get());
  }

  public static Factory<ApiClient> create(Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider) {  
    return new NoAuthApiService_Factory(retrofitProvider, contextProvider);
  }
}
