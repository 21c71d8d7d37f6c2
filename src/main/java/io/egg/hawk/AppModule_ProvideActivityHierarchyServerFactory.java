/*
 * Dagger factory for the app module's ActivityHierarchyServer. Each get calls
 * provideActivityHierarchyServer again, caches nothing, and turns a null result into a
 * NullPointerException.
 */
package io.egg.hawk;

import io.egg.hawk.modules.ActivityHierarchyServer;
import dagger.internal.Factory;

public final class AppModule_ProvideActivityHierarchyServerFactory implements Factory<ActivityHierarchyServer> {
  private final AppModule module;

  public AppModule_ProvideActivityHierarchyServerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityHierarchyServer get() {
    // HawkApp registers this value as its activity lifecycle callbacks, so it must not be null.
    ActivityHierarchyServer provided = module.provideActivityHierarchyServer();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityHierarchyServer> create(AppModule module) {
    return new AppModule_ProvideActivityHierarchyServerFactory(module);
  }
}
