/*
 * Follows the WeChat login round trip: the intent the Welcome button starts is taken from the
 * application's shadow, and WXEntryActivity is started with it. That activity finishes at once and
 * starts Welcome again with the result. Handing that intent to the running Welcome screen through
 * newIntent completes sign-in, which the test checks by the start of InitializationActivity and by
 * the logged-in pref.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import io.egg.hawk.modules.initialization.InitializationActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;
import io.egg.hawk.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** WeChat login from the Welcome screen: WeChat answers through WXEntryActivity with an auth code. */
public class WechatLoginTest extends HawkTestCase {

  @Test public void wechatLoginCreatesAndSignsInTheUser() {
    ActivityController<WelcomeActivity> controller = Ui.launch(WelcomeActivity.class, null);
    Ui.click(controller.get(), R.id.btn_wechat);
    Intent answer = shadowOf(Ui.app()).getNextStartedActivity();
    assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());

    Activity entry = Ui.start(WXEntryActivity.class, answer);
    assertTrue(entry.isFinishing());
    Intent back = shadowOf(entry).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), back.getComponent().getClassName());
    // newIntent hands the intent to the existing Welcome instance through onNewIntent, instead of
    // building a second Welcome screen.
    controller.newIntent(back);

    Intent next = Ui.awaitStarted(controller.get());
    assertEquals(InitializationActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(Ui.app().isLoggedInPref.get());
  }
}
