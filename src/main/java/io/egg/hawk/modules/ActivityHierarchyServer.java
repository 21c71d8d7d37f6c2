/*
 * A type for activity lifecycle callbacks that comes with a shared NONE instance whose methods all
 * do nothing, so it can be registered wherever an instance is required but no reaction is wanted.
 */
package io.egg.hawk.modules;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Listens to every activity's lifecycle; NONE does nothing.
 */
public interface ActivityHierarchyServer extends Application.ActivityLifecycleCallbacks {

  /**
   * Has no state, so this one shared instance can serve any number of registrations.
   */
  ActivityHierarchyServer NONE = new ActivityHierarchyServer() {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onActivityResumed(Activity activity) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
  };
}
