/*
 * Supplies the Moshi instance from module.provideMoshi, asking the module anew on each get().
 */
package io.egg.hawk.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

public final class DataModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  public DataModule_ProvideMoshiFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Moshi get() {
    Moshi provided = module.provideMoshi();
    // Null is rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Moshi> create(AppModule module) {
    return new DataModule_ProvideMoshiFactory(module);
  }
}
