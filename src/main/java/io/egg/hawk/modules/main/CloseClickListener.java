/*
 * Adapts MainActivity.onCloseClick to View.OnClickListener. The private constructor leaves create
 * as the only way to build one, and each listener keeps its activity for as long as the view holds
 * it.
 */
package io.egg.hawk.modules.main;

import android.view.View;

/**
 * Click listener that sends every click to MainActivity.onCloseClick and passes the clicked view
 * along.
 */
final class CloseClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private CloseClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new CloseClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onCloseClick(view);
  }
}
