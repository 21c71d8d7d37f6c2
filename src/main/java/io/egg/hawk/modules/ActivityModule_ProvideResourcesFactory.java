/*
 * Dagger factory supplying the activity's Resources via ActivityModule.getResources on each get;
 * that method lacks @NonNull, so this null check is what stops a null from reaching dependents.
 */
package io.egg.hawk.modules;

import android.content.res.Resources;

import dagger.internal.Factory;

public final class ActivityModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ActivityModule module;

  public ActivityModule_ProvideResourcesFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {
    Resources provided = module.getResources();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Resources> create(ActivityModule module) {
    return new ActivityModule_ProvideResourcesFactory(module);
  }
}
