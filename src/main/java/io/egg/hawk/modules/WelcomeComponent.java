/*
 * Declares inject methods for WelcomeActivity and WXEntryActivity.
 */
package io.egg.hawk.modules;

import io.egg.hawk.modules.welcome.WelcomeActivity;
import io.egg.hawk.wxapi.WXEntryActivity;

public interface WelcomeComponent {
    void inject(WelcomeActivity welcomeActivity);

    void inject(WXEntryActivity wxEntryActivity);
}
