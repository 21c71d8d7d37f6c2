/*
 * Toolbar navigation click listener that sends each click to SettingActivity.onNavigationClicked,
 * which acts as the back key.
 */
package io.egg.hawk.modules.setting;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private NavigationClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onNavigationClicked(view);
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new NavigationClickListener(activity);
  }
}
