/*
 * Supplies the RequestLogger that module.provideRequestLogger returns, calling it again on every
 * get().
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import io.egg.hawk.data.api.RequestLogger;

public final class DataModule_ProvideCurlLoggingInterceptorFactory implements Factory<RequestLogger> {
  private final AppModule module;

  public DataModule_ProvideCurlLoggingInterceptorFactory(AppModule module) {
    // Checked only with assertions enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestLogger get() {
    RequestLogger provided = module.provideRequestLogger();
    // A null logger throws NullPointerException here, so dependents never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestLogger> create(AppModule module) {
    return new DataModule_ProvideCurlLoggingInterceptorFactory(module);
  }
}
