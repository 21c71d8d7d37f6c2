/*
 * Dagger factory supplying the module's activity typed as AppCompatActivity through
 * getCompatActivity on each get; a null result throws NullPointerException.
 */
package io.egg.hawk.modules;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideCompatActivityFactory(ActivityModule module) {
    // Enforced only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    AppCompatActivity provided = module.getCompatActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppCompatActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideCompatActivityFactory(module);
  }
}
