/*
 * Provides a Preference<Boolean> from the module's provideScenePromptTokenPref method, fed with an
 * RxSharedPreferences fetched from its provider on each get(). Module and provider are recorded
 * once at construction. No result is cached, and a null return is replaced by a
 * NullPointerException.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideScenePromptPrefFactory
    implements Factory<Preference<Boolean>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideScenePromptPrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    // The provider is resolved first; if it throws, the module method is never called.
    Preference<Boolean> provided = module.provideScenePromptTokenPref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideScenePromptPrefFactory(module, rxPrefProvider);
  }
}
