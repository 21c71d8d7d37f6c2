package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.egg.hawk.data.model.User;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DataModule_ProvideUserPerAccountPrefFactory
    implements Factory<d_2<User>> {
  private final DataModule module;
  private final Provider<e_2> rxPrefProvider;
  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideUserPerAccountPrefFactory(DataModule module, Provider<e_2> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public d_2<User> get() {  
    // Both providers are resolved on every call, the preference store before Moshi, and then the
    // module is invoked again. Repeated get() calls share nothing through this factory.
    d_2<User> provided = module.provideUserPerAccountPref(rxPrefProvider.get(), moshiProvider.get());
    // A null binding fails fast here rather than reaching an injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<User>> create(DataModule module, Provider<e_2> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    return new DataModule_ProvideUserPerAccountPrefFactory(module, rxPrefProvider, moshiProvider);
  }
}
