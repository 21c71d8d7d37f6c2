/*
 * Turns a SharedPreferences into an RxSharedPreferences by passing the instance from its provider
 * to the module's provideRxPreferences method. The module and provider are fixed when the object
 * is built, either directly or through create. get() refuses a null result with a
 * NullPointerException.
 */
package io.egg.hawk.data;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideRxSharedPreferencesFactory
    implements Factory<RxSharedPreferences> {
  private final AccountPreferences module;
  private final Provider<SharedPreferences> preferencesProvider;

  public UserModule_ProvideRxSharedPreferencesFactory(AccountPreferences module, Provider<SharedPreferences> preferencesProvider) {  
    // These asserts guard the arguments only when assertions are enabled; with them off, a null
    // surfaces on the first get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {  
    // Each get() takes a SharedPreferences from its provider and calls the module again, so this
    // factory holds no RxSharedPreferences of its own.
    RxSharedPreferences provided = module.provideRxPreferences(preferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxSharedPreferences> create(AccountPreferences module, Provider<SharedPreferences> preferencesProvider) {  
    return new UserModule_ProvideRxSharedPreferencesFactory(module, preferencesProvider);
  }
}
