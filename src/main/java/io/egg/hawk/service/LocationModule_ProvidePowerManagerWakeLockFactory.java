/*
 * Makes the location wake lock: each get() takes a PowerManager from its provider and asks the
 * module for a new partial lock, so two calls give two separate locks.
 */
package io.egg.hawk.service;

import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvidePowerManagerWakeLockFactory implements Factory<PowerManager.WakeLock> {
  private final LocationModule module;
  private final Provider<PowerManager> powerManagerProvider;

  public LocationModule_ProvidePowerManagerWakeLockFactory(LocationModule module, Provider<PowerManager> powerManagerProvider) {
    this.module = module;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public PowerManager.WakeLock get() {
    PowerManager.WakeLock provided = module.providePowerManagerWakeLock(powerManagerProvider.get());
    // A null lock fails here, at injection, rather than when the service first acquires it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor with the same arguments.
   */
  public static Factory<PowerManager.WakeLock> create(LocationModule module, Provider<PowerManager> powerManagerProvider) {
    return new LocationModule_ProvidePowerManagerWakeLockFactory(module, powerManagerProvider);
  }
}
