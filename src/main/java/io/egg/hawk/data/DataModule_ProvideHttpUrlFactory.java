/*
 * Supplies the base HttpUrl from module.getBaseUrl on each get(); the module is its only input.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import okhttp3.HttpUrl;

public final class DataModule_ProvideHttpUrlFactory implements Factory<HttpUrl> {
  private final AppModule module;

  public DataModule_ProvideHttpUrlFactory(AppModule module) {
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    HttpUrl provided = module.getBaseUrl();
    // Null is rejected with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpUrl> create(AppModule module) {
    return new DataModule_ProvideHttpUrlFactory(module);
  }
}
