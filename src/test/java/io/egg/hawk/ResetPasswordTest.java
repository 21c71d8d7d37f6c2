/*
 * Tests password reset: one test runs the full SMS code reset and then signs in, and the other
 * checks that the resend countdown ends when the screen is left.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.resetPassword.ResetActivity;
import io.egg.hawk.modules.signin.SigninActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Resetting the password from the sign-in screen, then signing in with the new one. */
public class ResetPasswordTest extends HawkTestCase {

  @Test public void resetThenSignInWithTheNewPassword() {
    server().createUser(CC, "5550003", "old", "Ann", "male", new byte[]{1});
    Activity signin = Ui.start(SigninActivity.class, null);
    Ui.click(signin, R.id.reset_password);
    Activity reset = Ui.follow(ResetActivity.class, signin);
    Ui.type(reset, R.id.phone_no, "5550003");
    Ui.click(reset, R.id.send_sms);
    // The SMS code is read from the test server once it exists, and then typed in as a user would.
    await(() -> server().lastCode(CC, "5550003") != null);
    Ui.type(reset, R.id.verification, server().lastCode(CC, "5550003"));
    Ui.type(reset, R.id.password, "new");
    Ui.clickMenu(reset);
    await(reset::isFinishing);
    assertEquals(reset.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());

    // The sign-in activity stays open under the reset screen, so the new password is typed back
    // into it.
    Ui.type(signin, R.id.phone_no, "5550003");
    Ui.type(signin, R.id.password, "new");
    Ui.clickMenu(signin);
    assertEquals(MainActivity.class.getName(), Ui.awaitStarted(signin).getComponent().getClassName());
  }

  @Test public void leavingDuringTheCountdownEndsIt() throws Exception {
    server().createUser(CC, "5550003", "old", "Ann", "male", new byte[]{1});
    Thread timer = AccountUi.leaveDuringCountdown(Ui.launch(ResetActivity.class, null), "5550003");
    Ui.idle(100); // the waiting tick finds the screen gone
    // The timer gets up to 2000 ms to end, and the assertion then fails if it is still running.
    timer.join(2000);
    assertFalse(timer.isAlive());
  }
}
