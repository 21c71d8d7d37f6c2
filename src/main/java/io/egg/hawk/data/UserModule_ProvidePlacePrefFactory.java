/*
 * Provides a Preference<Place> by taking an RxSharedPreferences and a Moshi from their providers
 * and passing both to the module's providePlacePref method. Module and providers are stored once,
 * through the constructor or create. Each get() fetches both dependencies anew and rejects a null
 * result.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.egg.hawk.data.model.Place;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvidePlacePrefFactory
    implements Factory<Preference<Place>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;
  private final Provider<Moshi> moshiProvider;

  public UserModule_ProvidePlacePrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Preference<Place> get() {  
    // Java evaluates these arguments in order, so the preferences provider is consulted before the
    // Moshi provider, and the module runs only if both succeed.
    Preference<Place> provided = module.providePlacePref(rxPrefProvider.get(), moshiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Place>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    return new UserModule_ProvidePlacePrefFactory(module, rxPrefProvider, moshiProvider);
  }
}
