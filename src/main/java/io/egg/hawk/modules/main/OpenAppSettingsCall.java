/*
 * Wraps MainActivity.openAppSettings as an Action0 so it can be passed wherever an rx Action0 is
 * expected. The activity is captured when create is called and kept until the action is dropped.
 */
package io.egg.hawk.modules.main;

import rx.functions.Action0;

/**
 * Action0 that opens the app settings screen through the activity.
 */
final class OpenAppSettingsCall implements Action0 {
  private final MainActivity activity;

  private OpenAppSettingsCall(MainActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(MainActivity activity) {
    return new OpenAppSettingsCall(activity);
  }

  @Override public void call() {
    activity.openAppSettings();
  }
}
