package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideNewlyArrivalPrefFactory
    implements Factory<d_2<Boolean>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideNewlyArrivalPrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<Boolean> get() {  
    // Each call resolves the preference store and invokes the module again, with no instance kept
    // between calls.
    d_2<Boolean> provided = module.provideNewlyArrivalPref(rxPrefProvider.get());
    // A null result stops here instead of being handed to an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<Boolean>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideNewlyArrivalPrefFactory(module, rxPrefProvider);
  }
}
