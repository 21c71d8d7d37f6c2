/*
 * Provides a Preference<Phone> by pulling an RxSharedPreferences and a Moshi from their providers
 * and handing both to the module's providePhonePref method. The three collaborators are fixed at
 * construction. get() resolves both providers again on every call and turns a null result into a
 * NullPointerException.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.egg.hawk.data.model.Phone;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvidePhonePrefFactory
    implements Factory<Preference<Phone>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;
  private final Provider<Moshi> moshiProvider;

  public UserModule_ProvidePhonePrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Preference<Phone> get() {  
    // The arguments are resolved left to right, so the RxSharedPreferences provider runs before
    // the Moshi provider, and an exception from either prevents the module call.
    Preference<Phone> provided = module.providePhonePref(rxPrefProvider.get(), moshiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Phone>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    return new UserModule_ProvidePhonePrefFactory(module, rxPrefProvider, moshiProvider);
  }
}
