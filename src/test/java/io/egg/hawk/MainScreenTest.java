/*
 * Tests the main screen against the test server and the chat client, using await to poll until the
 * asynchronous UI settles. Each test signs a user in, starts MainActivity and checks one flow: the
 * title and unread badge, an incoming message row that opens a conversation, a refused camera
 * permission, and a chat reconnect.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import io.egg.hawk.modules.conversation.ConversationActivity;
import io.egg.hawk.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: place, unread badge, conversation list, and the capture permission refused. */
public class MainScreenTest extends HawkTestCase {

  @Test public void showsThePlaceAndTheUnreadRequestCount() {
    int me = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    int bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", null);
    // Permissions and the location fix are set before MainActivity starts, so the screen can read
    // a location while it comes up.
    MainUi.grantPhoneAndLocation();
    MainUi.locateAt(39.9334, 116.4540);
    Activity main = Ui.start(MainActivity.class, null);
    await(() -> "Sanlitun".equals(MainUi.title(main)));

    // The request goes from the other user to the signed-in one, and that is what the badge
    // counts.
    server().requestFriend(bob, me, "hi");
    await(() -> "1".equals(MainUi.shownText(main, R.id.tv_unread)));
  }

  @Test public void aMessageFromAFriendIsListedAndOpens() {
    int me = server().createUser(CC, "13800000001", "secret", "Ann", "female", new byte[]{1});
    int bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", null);
    server().requestFriend(me, bob, "");
    Ui.awaitStarted(Ui.signIn("13800000001", "secret"));
    Activity main = Ui.start(MainActivity.class, null);
    // The test waits for the chat client to report a current user, so the message is sent only
    // after the connection exists.
    await(() -> io.rong.imlib.RongIMClient.getInstance().getCurrentUserId() != null);

    ChatUi.sendText(bob, me, "hello Ann");
    // Row 0 of the list is the banner, so the first conversation is at position 1.
    await(() -> MainUi.conversationRow(main, 1) != null);
    View row = MainUi.conversationRow(main, 1);
    assertEquals("Bob", MainUi.shownText(row.findViewById(R.id.tv_title)));
    assertEquals("hello Ann", MainUi.shownText(row.findViewById(R.id.tv_content)));

    row.performClick();
    Intent opened = Ui.awaitStarted(main);
    assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
  }

  @Test public void aRefusedCameraLeadsToTheAppSettings() {
    Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    Activity main = Ui.start(MainActivity.class, null);
    // The camera permission was never granted, so the tap must ask for it first.
    Ui.click(main, R.id.fab_capture);
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
    // After the refusal, the dialog's positive button must open this app's details page in system
    // settings.
    Ui.answerPermissions(main, false);

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(MainUi.shownText(dialog.findViewById(R.id.tv_description)).contains("「相机」和「位置信息」"));
    dialog.findViewById(R.id.btn_positive).performClick();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.awaitStarted(main).getAction());
  }

  @Test public void aRejectedChatTokenIsRefreshedAndTheChatReconnects() {
    int me = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    // The chat server is reset before the screen starts, so the stored chat token is refused;
    // seeing the user id again shows that the app got a new token and reconnected.
    io.rong.imlib.ChatServer.get().reset();
    Ui.start(MainActivity.class, null);
    await(() -> String.valueOf(me).equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()));
  }
}
