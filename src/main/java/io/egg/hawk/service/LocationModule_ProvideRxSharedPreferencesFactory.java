/*
 * Wraps the provided SharedPreferences in RxSharedPreferences through the module on every get().
 * The coordinate preference factory takes its input from a provider of this type.
 */
package io.egg.hawk.service;

import android.content.SharedPreferences;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final LocationModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public LocationModule_ProvideRxSharedPreferencesFactory(LocationModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    RxSharedPreferences provided = module.provideRxSharedPreferences(preferencesProvider.get());
    // A null wrapper fails here with a clear message, not later when a preference is read from it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor with the same arguments.
   */
  public static Factory<RxSharedPreferences> create(LocationModule module, Provider<SharedPreferences> preferencesProvider) {
    return new LocationModule_ProvideRxSharedPreferencesFactory(module, preferencesProvider);
  }
}
