/*
 * A dagger factory that hands the current context to the module's provideDeviceId on every get()
 * and caches nothing, so each injection asks the module again.
 */
package io.egg.hawk.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the device id from module.provideDeviceId(Context); a device without one gives null.
 */
public final class DataModule_ProvideDeviceIdFactory implements Factory<String> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public DataModule_ProvideDeviceIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Unlike the API client factory, this one has no null check, so a null id is injected as is.
    return module.provideDeviceId(contextProvider.get());
  }

  public static Factory<String> create(AppModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDeviceIdFactory(module, contextProvider);
  }
}
