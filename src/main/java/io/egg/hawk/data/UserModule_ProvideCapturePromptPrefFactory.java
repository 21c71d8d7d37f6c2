package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideCapturePromptPrefFactory
    implements Factory<d_2<Boolean>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideCapturePromptPrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<Boolean> get() {  
    // No instance is kept: each get() resolves the preference store and calls the module afresh.
    d_2<Boolean> provided = module.provideCapturePromptPref(rxPrefProvider.get());
    // Null is refused because the binding is not marked @Nullable, so consumers can read the
    // result without null checks.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Boolean>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideCapturePromptPrefFactory(module, rxPrefProvider);
  }
}
