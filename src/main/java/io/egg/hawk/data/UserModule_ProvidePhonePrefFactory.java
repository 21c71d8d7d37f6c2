package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.egg.hawk.data.model.Phone;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvidePhonePrefFactory
    implements Factory<d_2<Phone>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;
  private final Provider<Moshi> moshiProvider;

  public UserModule_ProvidePhonePrefFactory(UserModule module, Provider<e_2> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public d_2<Phone> get() {  
    // Order is fixed: the preference store is resolved before Moshi, then the module is called.
    // Each get() repeats all three steps.
    d_2<Phone> provided = module.providePhonePref(rxPrefProvider.get(), moshiProvider.get());
    // Null fails fast because the binding is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Phone>> create(UserModule module, Provider<e_2> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    return new UserModule_ProvidePhonePrefFactory(module, rxPrefProvider, moshiProvider);
  }
}
