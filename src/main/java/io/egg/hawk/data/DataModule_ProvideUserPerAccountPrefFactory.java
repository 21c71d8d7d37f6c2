/*
 * Builds the Preference<User> by pulling an RxSharedPreferences and a Moshi from their providers
 * and passing both to the module's provideUserPref method. The module and providers are fixed at
 * construction, whether through create or the constructor. Each get() fetches both dependencies
 * again, so nothing is cached here.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.egg.hawk.data.model.User;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DataModule_ProvideUserPerAccountPrefFactory
    implements Factory<Preference<User>> {
  private final AppModule module;
  private final Provider<RxSharedPreferences> rxPrefProvider;
  private final Provider<Moshi> moshiProvider;

  public DataModule_ProvideUserPerAccountPrefFactory(AppModule module, Provider<RxSharedPreferences> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Preference<User> get() {  
    Preference<User> provided = module.provideUserPref(rxPrefProvider.get(), moshiProvider.get());
    // A null from the module would break the non-null contract of this binding, so it fails fast
    // here rather than handing null to the code being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<User>> create(AppModule module, Provider<RxSharedPreferences> rxPrefProvider, Provider<Moshi> moshiProvider) {  
    return new DataModule_ProvideUserPerAccountPrefFactory(module, rxPrefProvider, moshiProvider);
  }
}
