/*
 * Provides the chat-token Preference<String>: get() resolves an RxSharedPreferences from the
 * stored provider, passes it to the module's provideChatTokenPref, and returns the result only
 * when it is non-null. Nothing is cached in this class, so each get() repeats both calls.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideChatTokenPrefFactory
    implements Factory<Preference<String>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideChatTokenPrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<String> get() {  
    Preference<String> provided = module.provideChatTokenPref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same module and provider.
   */
  public static Factory<Preference<String>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideChatTokenPrefFactory(module, rxPrefProvider);
  }
}
