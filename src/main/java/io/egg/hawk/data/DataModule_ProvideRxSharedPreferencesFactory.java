/*
 * Wraps the SharedPreferences from its provider into RxSharedPreferences through
 * module.provideRxPreferences, reading the provider and calling the module again on each get().
 */
package io.egg.hawk.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class DataModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideRxSharedPreferencesFactory(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Asserts only run with assertions enabled; a null argument otherwise fails at get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    RxSharedPreferences provided = module.provideRxPreferences(preferencesProvider.get());
    // A null wrapper is rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxSharedPreferences> create(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Static counterpart of the constructor with the same two arguments.
    return new DataModule_ProvideRxSharedPreferencesFactory(module, preferencesProvider);
  }
}
