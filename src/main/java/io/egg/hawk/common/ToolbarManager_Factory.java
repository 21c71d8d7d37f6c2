/*
 * Dagger factory that makes a new ToolbarManager on every get call, from the AppCompatActivity its
 * provider returns. Each instance has no toolbar until setupToolbar is called on it.
 */
package io.egg.hawk.common;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarManager_Factory implements Factory<io.egg.hawk.common.ToolbarManager> {
  private final Provider<AppCompatActivity> activityProvider;

  public ToolbarManager_Factory(Provider<AppCompatActivity> activityProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public io.egg.hawk.common.ToolbarManager get() {  
    return new io.egg.hawk.common.ToolbarManager(activityProvider.get());
  }

  public static Factory<io.egg.hawk.common.ToolbarManager> create(Provider<AppCompatActivity> activityProvider) {  
    return new ToolbarManager_Factory(activityProvider);
  }
}
