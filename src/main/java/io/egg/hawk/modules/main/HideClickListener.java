/*
 * Bridges clicks to MainActivity.onHideClick. create is the only way to build one, and each
 * listener holds its activity for as long as the view keeps it.
 */
package io.egg.hawk.modules.main;

import android.view.View;

/**
 * Click listener that sends every click to MainActivity.onHideClick and passes the clicked view
 * along.
 */
final class HideClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private HideClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new HideClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onHideClick(view);
  }
}
