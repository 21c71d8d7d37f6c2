/*
 * Dagger factory for the HawkApp type itself. get returns provideHawkApp's value, the instance the
 * module was built with, and throws NullPointerException on null.
 */
package io.egg.hawk;

import dagger.internal.Factory;

public final class AppModule_ProvideHawkAppFactory implements Factory<HawkApp> {
  private final AppModule module;

  public AppModule_ProvideHawkAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HawkApp get() {
    HawkApp provided = module.provideHawkApp();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HawkApp> create(AppModule module) {
    return new AppModule_ProvideHawkAppFactory(module);
  }
}
