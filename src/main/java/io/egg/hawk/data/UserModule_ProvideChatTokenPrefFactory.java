package io.egg.hawk.data;

import com.d.a.a.d_2;
import com.d.a.a.e_2;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideChatTokenPrefFactory
    implements Factory<d_2<String>> {
  private final UserModule module;
  private final Provider<e_2> rxPrefProvider;

  public UserModule_ProvideChatTokenPrefFactory(UserModule module, Provider<e_2> rxPrefProvider) {  
    assert module != null;
    this.module = module;
    assert rxPrefProvider != null;
    this.rxPrefProvider = rxPrefProvider;
  }

  @Override
  public d_2<String> get() {  
    // Every get() fetches the preference store and calls provideChatTokenPref again, and nothing
    // is held between calls.
    d_2<String> provided = module.provideChatTokenPref(rxPrefProvider.get());
    // A null result throws here with its cause named, rather than failing later at the injection
    // site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d_2<String>> create(UserModule module, Provider<e_2> rxPrefProvider) {  
    return new UserModule_ProvideChatTokenPrefFactory(module, rxPrefProvider);
  }
}
