/*
 * Supplies the SharedPreferences that the module's providePrefs method builds from the Application
 * obtained through its provider. get() does this on each call and throws a NullPointerException on
 * a null result; the module and provider are fixed by the constructor or create.
 */
package io.egg.hawk.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideUserPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AccountPreferences module;
  private final Provider<Application> appProvider;

  public UserModule_ProvideUserPreferencesFactory(AccountPreferences module, Provider<Application> appProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {  
    // Whether repeated calls yield the same SharedPreferences is decided by the module, as this
    // class keeps no copy.
    SharedPreferences provided = module.providePrefs(appProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(AccountPreferences module, Provider<Application> appProvider) {  
    return new UserModule_ProvideUserPreferencesFactory(module, appProvider);
  }
}
