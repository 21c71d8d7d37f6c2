/*
 * Dagger factory supplying the AppListener from ActivityModule.getAppListener, which returns the
 * shared AppListener.DEFAULT constant, so every get yields that same instance; the null check
 * still guards the call.
 */
package io.egg.hawk.modules;

import dagger.internal.Factory;

public final class ActivityModule_ProvideAppListenerFactory implements Factory<AppListener> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppListenerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppListener get() {
    AppListener provided = module.getAppListener();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppListener> create(ActivityModule module) {
    return new ActivityModule_ProvideAppListenerFactory(module);
  }
}
