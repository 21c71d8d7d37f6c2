/*
 * Opens the module's private location_prefs file from the provided Context on every get(). The
 * RxSharedPreferences factory takes a provider of this type.
 */
package io.egg.hawk.service;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final LocationModule module;
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideSharedPreferencesFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.provideSharedPreferences(contextProvider.get());
    // A null result fails at once with a NullPointerException instead of reaching the Rx wrapper.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor with the same arguments.
   */
  public static Factory<SharedPreferences> create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
