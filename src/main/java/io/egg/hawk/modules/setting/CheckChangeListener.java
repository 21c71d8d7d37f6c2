/*
 * Passes check changes on the notification switch to the settings fragment's onMessageToggled;
 * create is the only way to build one, since the constructor is private.
 */
package io.egg.hawk.modules.setting;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final SettingFragment fragment;

  private CheckChangeListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onMessageToggled(buttonView, isChecked);
  }

  public static CompoundButton.OnCheckedChangeListener create(SettingFragment fragment) {
    return new CheckChangeListener(fragment);
  }
}
