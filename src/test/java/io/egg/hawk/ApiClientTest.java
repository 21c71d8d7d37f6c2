/*
 * Exercises the app's API client end to end against the test server. One test walks sign-up and
 * password login; the other shows that an auth error from a dead session logs the app out and
 * restarts at the welcome screen. Both take their clients from the app's dependency graph by name
 * through AccountUi.provided.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.egg.hawk.common.error.ApiException;
import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.model.InitialData;
import io.egg.hawk.modules.welcome.WelcomeActivity;

import org.junit.Test;

/** The app's API client (Retrofit over its OkHttp client and certificate) against the API stand-in. */
public class ApiClientTest extends HawkTestCase {

  @Test public void signUpThenLoginReturnsTheUsersInitialData() throws Exception {
    ApiClient api = AccountUi.provided(Ui.app().getAppComponent(), "noAuthApiService");
    // The server records the code it sends, and signup reads it back with lastCode, so this call
    // must come first.
    api.sendPhoneCode(CC, "5550004").toBlocking().single();
    api.signup(CC, "5550004", "secret", server().lastCode(CC, "5550004")).toBlocking().single();
    InitialData data = api.loginWithPassword(CC, "5550004", "secret").toBlocking().single();
    assertEquals(server().userId(CC, "5550004").intValue(), data.getUser().getId());
    assertEquals("5550004", data.getExtra().getPhoneNumber());
    assertTrue(data.getExtra().getNewlyArrival());
    assertFalse(data.getExtra().getAuthToken().isEmpty());
  }

  @Test public void wrongTokenLogsOutAndOpensWelcome() throws Exception {
    int id = Ui.signedInUser("5550004", "Ann", new byte[]{1});
    // Logging out on the server invalidates the token the app still holds, so the next
    // authenticated call gets an auth error.
    server().call(id, "POST", "users/logout", null);
    ApiService api = AccountUi.provided(Ui.app().getComponent(), "apiService");
    try {
      api.refreshChatToken().toBlocking().single();
      throw new AssertionError("no error");
    } catch (ApiException e) {
      assertTrue(e.isAuthError());
    }
    assertFalse(Ui.app().isLoggedInPref.get());
    Intent welcome = shadowOf(Ui.app()).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    // CLEAR_TASK is tested as a single bit, so other flags on the intent do not matter.
    assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }
}
