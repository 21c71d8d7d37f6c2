/*
 * Provides the capture-prompt Preference<Boolean> through the module's
 * provideCapturePromptTokenPref method, fed with an RxSharedPreferences pulled from its provider
 * on each get(). create is a static shortcut for the constructor, and both keep the module and
 * provider for later get() calls.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideCapturePromptPrefFactory
    implements Factory<Preference<Boolean>> {
  private final AccountPreferences module;
  private final Provider<RxSharedPreferences> rxPrefProvider;

  public UserModule_ProvideCapturePromptPrefFactory(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    // These asserts are active only with Java assertions enabled. Otherwise a null argument is
    // stored and first fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public Preference<Boolean> get() {  
    Preference<Boolean> provided = module.provideCapturePromptTokenPref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preference<Boolean>> create(AccountPreferences module, Provider<RxSharedPreferences> rxPrefProvider) {  
    return new UserModule_ProvideCapturePromptPrefFactory(module, rxPrefProvider);
  }
}
