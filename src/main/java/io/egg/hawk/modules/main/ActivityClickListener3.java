package io.egg.hawk.modules.main;

import android.view.View;

/**
 * Click listener that sends every click to MainActivity.onCloseClick and passes the clicked view
 * along.
 */
final class ActivityClickListener3 implements View.OnClickListener {
  private final MainActivity activity;

  private ActivityClickListener3(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new ActivityClickListener3(activity);
  }

  @Override public void onClick(View view) {
    activity.onCloseClick(view);
  }
}
