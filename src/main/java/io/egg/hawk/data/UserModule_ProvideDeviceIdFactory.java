/*
 * Provides the device-id Preference<String> by passing an RxSharedPreferences from its provider
 * into the module's provideDeviceIdTokenPref method. Module and provider are set once at
 * construction. get() consults both anew on every call and turns a null result into a
 * NullPointerException.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideDeviceIdFactory
    implements Factory<Preference<String>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideDeviceIdFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    // With assertions disabled these checks do nothing, and a null module or provider is only
    // noticed when get() calls into it.
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<String> get() {  
    Preference<String> provided = module.provideDeviceIdTokenPref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideDeviceIdFactory(module, rxPrefProvider);
  }
}
