/*
 * Dagger factory that builds a new LoadToast on every get call, using the Activity the provider
 * returns at that moment. Each call inflates and posts a fresh overlay view.
 */
package io.egg.hawk.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadToast_Factory implements Factory<io.egg.hawk.common.LoadToast> {
  private final Provider<Activity> activityProvider;

  public LoadToast_Factory(Provider<Activity> activityProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public io.egg.hawk.common.LoadToast get() {  
    return new io.egg.hawk.common.LoadToast(activityProvider.get());
  }

  public static Factory<io.egg.hawk.common.LoadToast> create(Provider<Activity> activityProvider) {  
    return new LoadToast_Factory(activityProvider);
  }
}
