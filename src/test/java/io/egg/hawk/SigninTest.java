/*
 * Drives SigninActivity against the test server: each test creates a user there, fills the form by
 * setting text on its fields and submits through the screen's single menu action. Success is
 * judged by the activity the screen starts next, failure by a field error or the error dialog
 * together with no activity being started.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.KeyEvent;

import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.signin.SigninActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Signing in with country code, phone and password, and the form's error paths. */
public class SigninTest extends HawkTestCase {

  @Test public void signInFromWelcomeRoutesOn() {
    server().createUser("1", "5550001", "secret", "Ann", "male", new byte[]{1});
    Activity welcome = Ui.start(WelcomeActivity.class, null);
    Ui.click(welcome, R.id.btn_sign_in);
    Activity signin = Ui.follow(SigninActivity.class, welcome);
    // The user was created under country code 1, so the picker must be set to match before the
    // phone number is sent.
    AccountUi.selectCountry(signin, "1");
    Ui.type(signin, R.id.phone_no, "5550001");
    Ui.type(signin, R.id.password, "secret");
    Ui.clickMenu(signin);
    assertEquals(MainActivity.class.getName(), Ui.awaitStarted(signin).getComponent().getClassName());
  }

  @Test public void emptyFieldIsMarkedRequiredOnEachAttempt() {
    Activity signin = Ui.start(SigninActivity.class, null);
    String required = signin.getString(R.string.error_necessary);
    Ui.clickMenu(signin);
    await(() -> required.equals(AccountUi.error(signin, R.id.phone_no)));
    // Typing a digit and deleting it leaves the field empty but changes its text, and the next
    // attempt must still mark the field as required.
    AccountUi.press(signin, R.id.phone_no, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_DEL);
    Ui.clickMenu(signin); // a second empty attempt is marked again
    await(() -> required.equals(AccountUi.error(signin, R.id.phone_no)));
    Ui.type(signin, R.id.phone_no, "5550001");
    Ui.clickMenu(signin);
    await(() -> required.equals(AccountUi.error(signin, R.id.password)));
    // No intent was recorded, so none of the three attempts left the screen.
    assertNull(Shadows.shadowOf(signin).getNextStartedActivity());
  }

  @Test public void wrongPasswordShowsTheServersMessage() {
    server().createUser(CC, "5550001", "secret", "Ann", "male", new byte[]{1});
    Activity signin = Ui.signIn("5550001", "wrong");
    await(() -> "手机号或密码错误".equals(AccountUi.errorDialogMessage()));
    assertNull(Shadows.shadowOf(signin).getNextStartedActivity());
  }

  @Test public void whatWasTypedSurvivesARotation() {
    server().createUser(CC, "5550001", "secret", "Ann", "male", new byte[]{1});
    ActivityController<SigninActivity> controller = Ui.launch(SigninActivity.class, null);
    Ui.type(controller.get(), R.id.phone_no, "5550001");
    Ui.type(controller.get(), R.id.password, "secret");
    // recreate destroys the activity and builds a new one from its saved state, and
    // controller.get() now returns the new instance; sign-in succeeds only if the typed fields
    // were restored.
    controller.recreate();
    // Lets the new instance's first frame run, as Ui.launch does, before its menu is used.
    Ui.idle(100);
    Ui.clickMenu(controller.get());
    assertEquals(MainActivity.class.getName(), Ui.awaitStarted(controller.get()).getComponent().getClassName());
  }
}
