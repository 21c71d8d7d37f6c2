/*
 * Covers logging out from settings and the logout an auth error forces. A full logout must end the
 * server session, disconnect chat, clear the login flag, the account's prefs and database rows,
 * and replace the app's component, so the next account starts fresh. An expired session must still
 * sign out of chat. A forced logout restarts at welcome in a new task and leaves the error on the
 * screen that made the call.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity;
import io.rong.imlib.RongIMClient;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from settings, and the logout an expired session forces. */
public class LogoutTest extends HawkTestCase {
  /**
   * Both flags together make welcome start a fresh task in place of the old stack.
   */
  private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

  @Test public void logoutClearsTheAccountAndTheNextAccountStartsClean() {
    int ann = server().createUser(CC, "13800000001", "secret", "Ann", "female", new byte[]{1});
    int bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", new byte[]{2});
    befriend(ann, bob);
    server().call(ann, "POST", "users/logout", null); // ends the set-up's session: only the app's is left
    Ui.awaitStarted(Ui.signIn("13800000001", "secret"));
    Ui.app().getComponent().chatManager().connect();
    await(() -> String.valueOf(ann).equals(RongIMClient.getInstance().getCurrentUserId()));
    // Ann's account database holds one added-friends row, which logout must remove.
    assertEquals(1, SettingsUi.rows("account_" + ann, "added_friends"));
    // The component is kept so the test can check that logout replaces it.
    Object session = Ui.app().getComponent();

    Activity settings = SettingsUi.open(0);
    Ui.click(settings, R.id.logout);
    SettingsUi.clickInDialog(R.id.btn_positive);

    Intent welcome = Ui.awaitStarted(settings);
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    // Masking with NEW_TASK checks that both bits are set and ignores any other flags.
    assertEquals(NEW_TASK, welcome.getFlags() & NEW_TASK);
    assertFalse(server().hasSession(ann));
    assertNull(RongIMClient.getInstance().getCurrentUserId());
    assertFalse(Ui.app().isLoggedInPref.get());
    assertTrue(Ui.app().getSharedPreferences("account_" + ann + "_prefs", 0).getAll().isEmpty());
    assertEquals(0, SettingsUi.rows("account_" + ann, "added_friends"));
    // A different component means nothing built for Ann is reused by the next account.
    assertNotSame(session, Ui.app().getComponent());

    // Carl and Dan are new users; Carl's list showing only Dan shows that none of Ann's friend
    // data carried over.
    int carl = server().createUser(CC, "13800000003", "secret", "Carl", "male", new byte[]{3});
    int dan = server().createUser(CC, "13800000004", "secret", "Dan", "male", new byte[]{4});
    befriend(carl, dan);
    Ui.awaitStarted(Ui.signIn("13800000003", "secret"));
    Activity next = SettingsUi.open(0);
    await(() -> SettingsUi.shows(next, "Carl"));
    SettingsUi.openRow(next, R.id.friends);
    await(() -> SettingsUi.friends(next).equals(Collections.singletonList("Dan")));
  }

  @Test public void logoutWithAnExpiredSessionStillSignsOutOfChat() {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    ChatUi.connect();
    server().call(id, "POST", "users/logout", null);

    Activity settings = SettingsUi.open(0);
    Ui.click(settings, R.id.logout);
    SettingsUi.clickInDialog(R.id.btn_positive);

    // The server no longer knows the session, yet the account's prefs are still cleared and chat
    // is disconnected.
    await(() -> Ui.app().getSharedPreferences("account_" + id + "_prefs", 0).getAll().isEmpty());
    assertNull(RongIMClient.getInstance().getCurrentUserId());
  }

  @Test public void authErrorAnswerLogsOutToWelcome() {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Activity settings = SettingsUi.open(0);
    server().call(id, "POST", "users/logout", null); // the server forgets the session

    ((Switch) settings.findViewById(R.id.message)).performClick();

    // Toggling the switch makes a settings call, and its auth error logs the app out and starts
    // welcome.
    Intent welcome = Ui.awaitStarted(settings);
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    assertEquals(NEW_TASK, welcome.getFlags() & NEW_TASK);
    assertFalse(Ui.app().isLoggedInPref.get());
    // The screen the call came from shows the error; the switch's pref keeps its value.
    await(() -> SettingsUi.dialog() != null && SettingsUi.dialog().isShowing());
    // The dialog shows the server's error message text as it came.
    assertEquals("请先登录", SettingsUi.dialogText(R.id.error_message));
    // The failed change was not kept, so the pref still reads true.
    assertTrue(Ui.app().getComponent().notifiablePref().get());
  }

  @Test public void signingInAgainAfterAnExpiredSessionReachesMain() {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Activity settings = SettingsUi.open(0);
    server().call(id, "POST", "users/logout", null);
    ((Switch) settings.findViewById(R.id.message)).performClick();
    Ui.awaitStarted(settings);
    // Dialogs shown so far are counted, so the check after sign-in can see that none were added.
    int dialogs = ShadowDialog.getShownDialogs().size();

    Activity signin = Ui.signIn("13800000001", "secret");

    // Signing in again after the forced logout reaches main with the login flag set.
    assertEquals(MainActivity.class.getName(), Ui.awaitStarted(signin).getComponent().getClassName());
    assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no error dialog
    assertTrue(Ui.app().isLoggedInPref.get());
  }
}
