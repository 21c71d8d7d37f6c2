/*
 * Supplies the SharedPreferences that module.providePreferences obtains from the Application its
 * provider returns, resolving both on each get().
 */
package io.egg.hawk.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideSharedPreferencesFactory(
      AppModule module,
      Provider<Application> appProvider) {
    // These checks only run with assertions enabled; a null argument otherwise fails in get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.providePreferences(appProvider.get());
    // A null SharedPreferences is rejected with NullPointerException before any dependent sees it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(
      AppModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, appProvider);
  }
}
