package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideNotifiablePrefFactory
    implements Factory<d_2<Boolean>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideNotifiablePrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    // These checks only run with assertions enabled. Without them, a null argument surfaces later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<Boolean> get() {  
    // The module is asked again on every call.
    d_2<Boolean> provided = module.provideNotifiablePref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Boolean>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideNotifiablePrefFactory(module, rxPrefProvider);
  }
}
