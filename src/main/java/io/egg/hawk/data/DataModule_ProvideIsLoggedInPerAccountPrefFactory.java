/*
 * Supplies the Boolean Preference that module.provideIsLoggedInPref builds from the
 * RxSharedPreferences its provider returns. The provider is read afresh on each get(), so whether
 * the same preferences object comes back depends on how that provider is bound.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class DataModule_ProvideIsLoggedInPerAccountPrefFactory implements Factory<Preference<Boolean>> {
  private final AppModule module;

  private final Provider<RxSharedPreferences> rxPrefProvider;

  public DataModule_ProvideIsLoggedInPerAccountPrefFactory(
      AppModule module,
      Provider<RxSharedPreferences> rxPrefProvider) {
    // Asserts only run with assertions enabled; a null provider otherwise fails at get().
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<Boolean> get() {
    Preference<Boolean> provided = module.provideIsLoggedInPref(rxPrefProvider.get());
    // A null Preference throws NullPointerException instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(
      AppModule module,
      Provider<RxSharedPreferences> rxPrefProvider) {
    return new DataModule_ProvideIsLoggedInPerAccountPrefFactory(module, rxPrefProvider);
  }
}
