package io.egg.hawk.data;

import android.content.SharedPreferences;

import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideRxSharedPreferencesFactory
    implements Factory<e_2> {
  private final UserModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public UserModule_ProvideRxSharedPreferencesFactory(UserModule module, Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public e_2 get() {  
    // Each get() takes a SharedPreferences from its provider and calls the module again, so this
    // factory holds no e_2 of its own.
    e_2 provided = module.provideRxSharedPreferences(preferencesProvider.get());
    // A null result is refused because the binding is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<e_2> create(UserModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new UserModule_ProvideRxSharedPreferencesFactory(module, preferencesProvider);
  }
}
