/*
 * Exercises SignupActivity against the test server: choosing a country, requesting an SMS code,
 * the countdown that disables the send button, falling back to a voice code, submitting with a
 * right, wrong or missing code, and rotating or leaving partway through. Codes are read back with
 * server().lastCode for a country code and phone, so a test can type the code the server issued.
 * Most checks wait with await because the screen updates only after the server answers.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import io.egg.hawk.modules.initialization.InitializationActivity;
import io.egg.hawk.modules.signup.SignupActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing up with an SMS code, asking for a voice code, the links, and a refused code. */
public class SignupTest extends HawkTestCase {
  /**
   * All tests use one phone; each test starts with empty servers (see TestHawkApp), so reusing it
   * does not collide.
   */
  private static final String PHONE = "5550002";

  @Test public void signUpWithSmsCodeFromWelcome() {
    Activity welcome = Ui.start(WelcomeActivity.class, null);
    Ui.click(welcome, R.id.btn_sign_up);
    Activity signup = Ui.follow(SignupActivity.class, welcome);

    Ui.click(signup, R.id.service_terms);
    // The link opens through an ACTION_VIEW intent, which is read from the shadow instead of being
    // launched.
    Intent terms = Ui.awaitStarted(signup);
    assertEquals(Intent.ACTION_VIEW, terms.getAction());
    assertEquals("http://app.example/terms-of-service.html", terms.getDataString());
    Ui.idle(100); // ButterKnife drops a second tap until the next frame
    Ui.click(signup, R.id.privacy_policy);
    assertEquals("http://app.example/privacy-policy.html", Ui.awaitStarted(signup).getDataString());

    AccountUi.selectCountry(signup, "852");
    Ui.type(signup, R.id.phone_no, PHONE);
    Ui.click(signup, R.id.send_sms);
    // Waits first for the server to record the code, then for the countdown, during which the send
    // button is disabled.
    await(() -> server().lastCode("852", PHONE) != null);
    await(() -> AccountUi.countingDown(signup));
    assertFalse(signup.findViewById(R.id.send_sms).isEnabled());
    assertEquals(signup.getString(R.string.send_verification_success), ShadowToast.getTextOfLatestToast());

    Ui.type(signup, R.id.password, "secret");
    Ui.type(signup, R.id.verification, server().lastCode("852", PHONE));
    Ui.clickMenu(signup);
    assertEquals(InitializationActivity.class.getName(), Ui.awaitStarted(signup).getComponent().getClassName());
    assertNotNull(server().userId("852", PHONE));
  }

  @Test public void voiceCodeIsOfferedAfterTheCountdown() throws Exception {
    Activity signup = Ui.start(SignupActivity.class, null);
    Ui.type(signup, R.id.phone_no, PHONE);
    Ui.click(signup, R.id.send_sms);
    await(() -> server().lastCode(CC, PHONE) != null);
    String smsCode = server().lastCode(CC, PHONE);
    // Waits for the voice-code button; once it shows, the SMS button is gone, as the next
    // assertion checks.
    AccountUi.awaitShown(signup, R.id.make_call);
    assertEquals(View.GONE, signup.findViewById(R.id.send_sms).getVisibility());

    Ui.click(signup, R.id.make_call);
    // The confirm dialog is the latest one Robolectric recorded, and its positive button requests
    // the voice code.
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals(signup.getString(R.string.not_receive_hint), SettingsUi.dialogText(R.id.tv_description));
    confirm.findViewById(R.id.btn_positive).performClick();
    await(() -> signup.getString(R.string.wait).equals(ShadowToast.getTextOfLatestToast()));
    // The voice request issues a new code, so the last recorded code differs from the SMS code.
    assertNotEquals(smsCode, server().lastCode(CC, PHONE));
    // After the voice call is requested, the SMS button shows again.
    assertEquals(View.VISIBLE, signup.findViewById(R.id.send_sms).getVisibility());
  }

  @Test public void missingOrWrongCodeIsRefused() {
    Activity signup = Ui.start(SignupActivity.class, null);
    Ui.type(signup, R.id.phone_no, PHONE);
    Ui.type(signup, R.id.password, "secret");
    Ui.clickMenu(signup);
    // With no code typed, the form is refused with a field error; the wrong code below is instead
    // refused by the server through its error dialog.
    await(() -> signup.getString(R.string.error_necessary).equals(AccountUi.error(signup, R.id.verification)));

    Ui.click(signup, R.id.send_sms);
    await(() -> server().lastCode(CC, PHONE) != null);
    Ui.type(signup, R.id.verification, "wrong");
    Ui.clickMenu(signup);
    await(() -> "验证码错误".equals(AccountUi.errorDialogMessage()));
    // No account exists for the phone after the refused code.
    assertNull(server().userId(CC, PHONE));
  }

  @Test public void registeredPhoneStopsTheCountdown() {
    // The phone is already registered, so a code can still be requested, but submitting the form
    // is turned down.
    server().createUser(CC, PHONE, "secret", "Ann", "male", null);
    Activity signup = Ui.start(SignupActivity.class, null);
    Ui.type(signup, R.id.phone_no, PHONE);
    Ui.click(signup, R.id.send_sms);
    await(() -> !signup.findViewById(R.id.send_sms).isEnabled());
    Ui.type(signup, R.id.password, "other");
    Ui.type(signup, R.id.verification, server().lastCode(CC, PHONE));
    Ui.clickMenu(signup);
    await(() -> "手机号已被注册".equals(AccountUi.errorDialogMessage()));
    // After the refusal the countdown stops, and the button shows its original label and is
    // enabled again.
    await(() -> signup.getString(R.string.send_verification).equals(AccountUi.text(signup, R.id.send_sms)));
    assertTrue(signup.findViewById(R.id.send_sms).isEnabled());
  }

  @Test public void whatWasTypedSurvivesARotation() {
    ActivityController<SignupActivity> controller = Ui.launch(SignupActivity.class, null);
    Ui.type(controller.get(), R.id.phone_no, PHONE);
    // The phone typed before the rotation must survive it, because the code request afterwards is
    // awaited for that phone.
    controller.recreate();
    Ui.idle(100);
    Ui.click(controller.get(), R.id.send_sms);
    await(() -> server().lastCode(CC, PHONE) != null);
  }

  @Test public void leavingDuringTheCountdownEndsIt() throws Exception {
    // leaveDuringCountdown leaves the screen mid-countdown and returns the timer thread.
    Thread timer = AccountUi.leaveDuringCountdown(Ui.launch(SignupActivity.class, null), PHONE);
    Ui.idle(100); // the waiting tick finds the screen gone
    // join waits at most 2 s, and the assertion then shows that the timer thread ended instead of
    // ticking on.
    timer.join(2000);
    assertFalse(timer.isAlive());
  }
}
