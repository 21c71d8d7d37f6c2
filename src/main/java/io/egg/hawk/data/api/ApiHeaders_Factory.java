/*
 * Dagger Factory that builds a new UserAgentInterceptor on every get call, using the Context its
 * provider returns at that moment. create is the static entry point, and the assert only takes
 * effect when assertions are enabled.
 */
package io.egg.hawk.data.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeaders_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<Context> contextProvider;

  public ApiHeaders_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {  
    return new UserAgentInterceptor(contextProvider.get());
  }

  public static Factory<UserAgentInterceptor> create(Provider<Context> contextProvider) {  
    return new ApiHeaders_Factory(contextProvider);
  }
}
