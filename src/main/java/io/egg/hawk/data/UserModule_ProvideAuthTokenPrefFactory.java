package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideAuthTokenPrefFactory
    implements Factory<d_2<String>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideAuthTokenPrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null argument shows up later,
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<String> get() {  
    // The module is asked again on every call, and nothing is held here.
    d_2<String> provided = module.provideAuthTokenPref(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<String>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideAuthTokenPrefFactory(module, rxPrefProvider);
  }
}
