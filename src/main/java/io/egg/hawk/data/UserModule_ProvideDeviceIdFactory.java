package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideDeviceIdFactory
    implements Factory<d_2<String>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideDeviceIdFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    // These assertions are skipped unless assertions are enabled, so a null argument would only
    // surface once get() runs.
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<String> get() {  
    // The module is called anew on each get().
    d_2<String> provided = module.provideDeviceId(rxPrefProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<String>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideDeviceIdFactory(module, rxPrefProvider);
  }
}
