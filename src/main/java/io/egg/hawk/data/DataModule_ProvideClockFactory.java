/*
 * Lets AppModule.provideClock serve as a Dagger Factory, reachable through the static create as
 * well as the constructor.
 */
package io.egg.hawk.data;

import dagger.internal.Factory;

import io.egg.hawk.common.util.Clock;

/**
 * Supplies the Clock returned by module.provideClock(). Each get() calls it again.
 */
public final class DataModule_ProvideClockFactory implements Factory<Clock> {
  private final AppModule module;

  public DataModule_ProvideClockFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Clock get() {
    Clock provided = module.provideClock();
    // A null Clock is rejected with a NullPointerException instead of being handed to callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Clock> create(AppModule module) {
    return new DataModule_ProvideClockFactory(module);
  }
}
