/*
 * Sends each click, with the clicked view, to the activity's onCloseClick; instances are made
 * through create because the constructor is private.
 */
package io.egg.hawk.modules.main;

import android.view.View;

final class MainViewClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainViewClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainViewClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onCloseClick(view);
  }
}
