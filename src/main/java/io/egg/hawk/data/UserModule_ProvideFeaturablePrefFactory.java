package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideFeaturablePrefFactory
    implements Factory<d_2<Boolean>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideFeaturablePrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<Boolean> get() {  
    // Nothing is cached here: every get() resolves the preference store and calls the module
    // again.
    d_2<Boolean> provided = module.provideFeaturablePref(rxPrefProvider.get());
    // Null is rejected because the binding is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Boolean>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideFeaturablePrefFactory(module, rxPrefProvider);
  }
}
