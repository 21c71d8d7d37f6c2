/*
 * Dagger factory that supplies the Context by calling getContext on the module given at
 * construction, on every get; a null result throws NullPointerException instead of being returned.
 */
package io.egg.hawk.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails later, inside
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.getContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }
}
