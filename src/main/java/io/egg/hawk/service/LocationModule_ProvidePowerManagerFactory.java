/*
 * Gets the PowerManager by passing the provided Context to the module's providePowerManager on
 * every get().
 */
package io.egg.hawk.service;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final LocationModule module;
  private final Provider<Context> contextProvider;

  public LocationModule_ProvidePowerManagerFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    PowerManager provided = module.providePowerManager(contextProvider.get());
    // getSystemService can return null; this check turns that into an exception at injection
    // instead of at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor with the same arguments.
   */
  public static Factory<PowerManager> create(LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvidePowerManagerFactory(module, contextProvider);
  }
}
