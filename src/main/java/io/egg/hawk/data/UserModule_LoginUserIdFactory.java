/*
 * Exposes the account id held by AccountPreferences as an Integer binding; get() reads
 * getAccountId() each time it is called and throws a NullPointerException when no id is returned.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class UserModule_LoginUserIdFactory
    implements Factory<Integer> {
  private final AccountPreferences module;

  public UserModule_LoginUserIdFactory(AccountPreferences module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    Integer provided = module.getAccountId();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(AccountPreferences module) {  
    return new UserModule_LoginUserIdFactory(module);
  }
}
