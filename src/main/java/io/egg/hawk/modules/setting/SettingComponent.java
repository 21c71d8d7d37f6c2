/*
 * Injection entry points for the settings activity and the fragments shown inside it, among them
 * the profile and friends screens.
 */
package io.egg.hawk.modules.setting;

import io.egg.hawk.modules.friend.FriendFragment;
import io.egg.hawk.modules.profile.ProfileFragment;

public interface SettingComponent {
  void injectSettingActivity(SettingActivity result);

  void injectSettingFragment(SettingFragment result);

  void injectProfileFragment(ProfileFragment result);

  void injectFriendFragment(FriendFragment result);
}
