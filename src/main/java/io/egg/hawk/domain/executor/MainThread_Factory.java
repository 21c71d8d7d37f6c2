/*
 * One shared enum constant. Each get() returns a new MainThread, which holds no state.
 */
package io.egg.hawk.domain.executor;

import dagger.internal.Factory;

public enum MainThread_Factory implements Factory<MainThread> {
  INSTANCE;

  public static Factory<MainThread> create() {
    return INSTANCE;
  }

  @Override
  public MainThread get() {
    return new MainThread();
  }
}
