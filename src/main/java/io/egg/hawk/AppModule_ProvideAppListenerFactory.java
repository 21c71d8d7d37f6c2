/*
 * Dagger factory for the app module's AppListener. Every get asks provideAppListener anew and
 * rejects a null result with NullPointerException, so an injected AppListener is never null.
 */
package io.egg.hawk;

import io.egg.hawk.modules.AppListener;
import dagger.internal.Factory;

public final class AppModule_ProvideAppListenerFactory implements Factory<AppListener> {
  private final AppModule module;

  public AppModule_ProvideAppListenerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppListener get() {
    AppListener provided = module.provideAppListener();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory the graph uses in place of the constructor.
   */
  public static Factory<AppListener> create(AppModule module) {
    return new AppModule_ProvideAppListenerFactory(module);
  }
}
