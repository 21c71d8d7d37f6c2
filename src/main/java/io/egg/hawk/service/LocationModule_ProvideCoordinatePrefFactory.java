/*
 * Produces the stored-coordinate preference: each get() draws an RxSharedPreferences and a Moshi
 * from their providers and hands them to the module's provideCoordinatePref. The module is fixed
 * at construction, so every call uses the same instance.
 */
package io.egg.hawk.service;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import io.egg.hawk.data.model.Coordinate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvideCoordinatePrefFactory implements Factory<Preference<Coordinate>> {
  private final LocationModule module;
  private final Provider<RxSharedPreferences> rxPreferencesProvider;
  private final Provider<Moshi> moshiProvider;

  public LocationModule_ProvideCoordinatePrefFactory(LocationModule module, Provider<RxSharedPreferences> rxPreferencesProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Preference<Coordinate> get() {
    Preference<Coordinate> provided = module.provideCoordinatePref(rxPreferencesProvider.get(), moshiProvider.get());
    // A null from the module becomes an immediate NullPointerException here, so nothing injected
    // through this factory receives a null preference.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor with the same arguments.
   */
  public static Factory<Preference<Coordinate>> create(LocationModule module, Provider<RxSharedPreferences> rxPreferencesProvider, Provider<Moshi> moshiProvider) {
    return new LocationModule_ProvideCoordinatePrefFactory(module, rxPreferencesProvider, moshiProvider);
  }
}
