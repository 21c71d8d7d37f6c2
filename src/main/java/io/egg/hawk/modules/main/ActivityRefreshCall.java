package io.egg.hawk.modules.main;

import rx.functions.Action0;

/**
 * Action0 that opens the app settings screen through the activity. It does not refresh anything
 * itself.
 */
final class ActivityRefreshCall implements Action0 {
  private final MainActivity activity;

  private ActivityRefreshCall(MainActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(MainActivity activity) {
    return new ActivityRefreshCall(activity);
  }

  @Override public void call() {
    activity.openAppSettings();
  }
}
