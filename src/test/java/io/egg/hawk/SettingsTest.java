/*
 * Checks that flipping the notifications switch reaches the server, and that the local preferences
 * are then overwritten from the server's reply, including a setting that was changed outside the
 * app.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import io.egg.hawk.data.PreferenceStore;

import org.junit.Test;

/** The settings screen: the user shown and the notifications switch. */
public class SettingsTest extends HawkTestCase {

  @Test public void notificationsSwitchReachesServerAndPrefsFollowItsAnswer() {
    int id = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    // This turns scannable off directly on the server, so the app's local pref keeps the old value
    // until it reads a reply.
    server().call(id, "PATCH", "users/settings", "{\"scannable\":false}");
    Activity settings = SettingsUi.open(0);
    Switch message = (Switch) settings.findViewById(R.id.message);
    // The switch starts checked, so the click below turns notifications off.
    assertTrue(message.isChecked());
    await(() -> SettingsUi.shows(settings, "Ann"));

    message.performClick();

    PreferenceStore account = Ui.app().getComponent();
    // Both prefs take the server's answer: scannable was turned off elsewhere.
    await(() -> !account.notifiablePref().get() && !account.scannablePref().get());
    assertEquals(false, server().user(id).get("notifiable"));
  }
}
