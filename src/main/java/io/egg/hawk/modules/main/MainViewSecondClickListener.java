/*
 * Builds, through create, a listener bound to one MainActivity; it holds a strong reference to the
 * activity for as long as the view keeps the listener.
 */
package io.egg.hawk.modules.main;

import android.view.View;

/**
 * Passes every click, with its view, to the activity's onRequestCameraClick.
 */
final class MainViewSecondClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainViewSecondClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainViewSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onRequestCameraClick(view);
  }
}
