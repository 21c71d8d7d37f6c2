/*
 * Settings view contract; the loading and error calls come from ErrorView.
 */
package io.egg.hawk.modules.setting;

import io.egg.hawk.common.base.ErrorView;
import io.egg.hawk.data.model.User;

public interface SettingView extends ErrorView {
    void showUser(User user);
    boolean setNotifiable(boolean enabled);
    void hideLoading();
}
