package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideScannablePrefFactory
    implements Factory<d_2<Boolean>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideScannablePrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<Boolean> get() {  
    // Every get() resolves the preference store and invokes the module afresh, with nothing held
    // between calls.
    d_2<Boolean> provided = module.provideScannablePref(rxPrefProvider.get());
    // Null is rejected here because the binding is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Boolean>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideScannablePrefFactory(module, rxPrefProvider);
  }
}
