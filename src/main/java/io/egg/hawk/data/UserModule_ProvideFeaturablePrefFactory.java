/*
 * Provides a Preference<Boolean> from the module's provideFeatureTokenPref method, using an
 * RxSharedPreferences taken from its provider each time get() runs. The class holds only the
 * module and provider given to the constructor or to create, and it throws instead of returning
 * null.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideFeaturablePrefFactory
    implements Factory<Preference<Boolean>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideFeaturablePrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    // The provider is asked first, so an exception from it stops get() before the module method
    // runs.
    Preference<Boolean> provided = module.provideFeatureTokenPref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideFeaturablePrefFactory(module, rxPrefProvider);
  }
}
