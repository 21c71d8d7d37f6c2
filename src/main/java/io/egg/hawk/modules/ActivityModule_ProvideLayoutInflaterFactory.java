/*
 * Dagger factory supplying the activity's LayoutInflater through ActivityModule.getLayoutInflater,
 * fetched again on every get rather than cached; a null result throws NullPointerException.
 */
package io.egg.hawk.modules;

import android.view.LayoutInflater;

import dagger.internal.Factory;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    LayoutInflater provided = module.getLayoutInflater();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LayoutInflater> create(ActivityModule module) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module);
  }
}
