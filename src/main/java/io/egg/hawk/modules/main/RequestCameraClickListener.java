package io.egg.hawk.modules.main;

import android.view.View;

/**
 * Click listener that sends every click to MainActivity.onRequestCameraClick and passes the
 * clicked view along.
 */
final class RequestCameraClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private RequestCameraClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new RequestCameraClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onRequestCameraClick(view);
  }
}
