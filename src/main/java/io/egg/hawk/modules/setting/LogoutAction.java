/*
 * Rx action that calls the settings fragment's logout; the OK button of the logout confirmation
 * dialog runs it.
 */
package io.egg.hawk.modules.setting;

final class LogoutAction implements rx.functions.Action0 {
  private final SettingFragment fragment;

  private LogoutAction(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call() {
    fragment.logout();
  }

  public static rx.functions.Action0 create(SettingFragment fragment) {
    return new LogoutAction(fragment);
  }
}
