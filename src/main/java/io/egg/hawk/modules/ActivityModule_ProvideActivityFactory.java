/*
 * Dagger factory supplying the Activity from ActivityModule.getActivity on each get call; a null
 * result throws NullPointerException rather than reaching the caller.
 */
package io.egg.hawk.modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    // Runs only with assertions enabled, so a null module otherwise surfaces as an exception in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.getActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
