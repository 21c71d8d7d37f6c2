/*
 * Provides the Preference<Boolean> returned by the module's provideNewlyArrivalPref method, fed
 * with an RxSharedPreferences fetched from its provider. get() makes both calls again on each use
 * and refuses a null result; create just forwards to the constructor.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideNewlyArrivalPrefFactory
    implements Factory<Preference<Boolean>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideNewlyArrivalPrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    Preference<Boolean> provided = module.provideNewlyArrivalPref(rxPrefProvider.get());
    // Failing here keeps a null preference from reaching any class that depends on this binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideNewlyArrivalPrefFactory(module, rxPrefProvider);
  }
}
