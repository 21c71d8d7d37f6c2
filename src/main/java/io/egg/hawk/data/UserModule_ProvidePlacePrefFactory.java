package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.egg.hawk.data.model.Place;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvidePlacePrefFactory
    implements Factory<d_2<Place>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;
  private final Provider<Moshi> moshiProvider;

  public UserModule_ProvidePlacePrefFactory(UserModule module, Provider<e_2> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    // These checks only run with assertions enabled. Otherwise a null argument appears later, as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public d_2<Place> get() {  
    // Both providers are resolved on every call and the module is asked again, so nothing is
    // cached here.
    d_2<Place> provided = module.providePlacePref(rxPrefProvider.get(), moshiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Place>> create(UserModule module, Provider<e_2> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    return new UserModule_ProvidePlacePrefFactory(module, rxPrefProvider, moshiProvider);
  }
}
