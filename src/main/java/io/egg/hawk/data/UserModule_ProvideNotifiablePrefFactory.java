/*
 * Provides the Preference<Boolean> from the module's provideNotifiablePref method, giving it an
 * RxSharedPreferences pulled from the stored provider. The constructor and create only record the
 * module and provider. get() does the lookup each time and throws a NullPointerException if the
 * module returns null.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideNotifiablePrefFactory
    implements Factory<Preference<Boolean>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideNotifiablePrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    // Java leaves assertions off unless they are enabled, so these null checks may not run at all.
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    Preference<Boolean> provided = module.provideNotifiablePref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideNotifiablePrefFactory(module, rxPrefProvider);
  }
}
