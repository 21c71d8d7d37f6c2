/*
 * Provides the auth-token Preference<String> by giving an RxSharedPreferences from its provider to
 * the module's provideAuthTokenPref method. The constructor only stores its arguments, and all
 * work happens in get(), which asks the provider and module again on every call.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideAuthTokenPrefFactory
    implements Factory<Preference<String>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideAuthTokenPrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<String> get() {  
    Preference<String> provided = module.provideAuthTokenPref(rxPrefProvider.get());
    // Rejecting null here keeps callers of get() from receiving a missing preference; the message
    // marks the module method as non-@Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<String>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideAuthTokenPrefFactory(module, rxPrefProvider);
  }
}
