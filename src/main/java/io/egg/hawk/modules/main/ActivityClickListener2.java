package io.egg.hawk.modules.main;

import android.view.View;

/**
 * Click listener that sends every click to MainActivity.onRequestCameraClick and passes the
 * clicked view along.
 */
final class ActivityClickListener2 implements View.OnClickListener {
  private final MainActivity activity;

  private ActivityClickListener2(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new ActivityClickListener2(activity);
  }

  @Override public void onClick(View view) {
    activity.onRequestCameraClick(view);
  }
}
