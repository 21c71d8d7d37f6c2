/*
 * Tests the conversation screen between Ann and Bob, who became friends through a scan in the
 * set-up. Ann is signed in with her chat client connected. Each test opens the chat with
 * ChatUi.openChat and checks the result on the chat server, in the test server's records or on
 * screen. The cases are delivery both ways, local-only messages to a non-friend, reporting,
 * blocking and unblocking, and the scene picture of where they met.
 */
package io.egg.hawk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat: messages both ways (local only before friendship), report, block and unblock, the scene. */
public class ConversationTest extends HawkTestCase {
  private int ann;
  private int bob;

  /** Ann scanned Bob at Sanlitun and asked him to be friends; he accepted. Ann is signed in. */
  @Before public void friendsWhoMetThroughAScan() throws Exception {
    ann = server().createUser(CC, "13800000001", "secret", "Ann", "female", new byte[] {1});
    bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", new byte[] {2});
    // Ann scans Bob's face, byte 2 as stored in his account, so her request carries a scan that
    // the scene test later shows.
    ChatUi.requestAfterScan(ann, bob, (byte) 2, "hi");
    Thread.sleep(1100); // Ann asked first (the server counts in seconds): she is the active friend
    server().acceptFriend(bob, ann);
    Ui.awaitStarted(Ui.signIn("13800000001", "secret"));
    ChatUi.connect();
  }

  @Test public void messageReachesTheFriendAndTheReplyShows() {
    Activity chat = ChatUi.openChat("Bob", bob);
    // Opening the chat asks for audio recording only, and granting it must leave no dialog behind.
    assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
        shadowOf(chat).getLastRequestedPermission().requestedPermissions);
    Ui.answerPermissions(chat, true);
    assertNull(ShadowDialog.getLatestDialog());

    ChatUi.send(chat, "hello Bob");
    // Delivery is checked in the chat server's record of Bob's inbox, not on Ann's screen.
    await(() -> ChatUi.inbox(bob).contains("hello Bob"));
    ChatUi.sendText(bob, ann, "hi Ann");
    await(() -> ChatUi.shows(chat, "hi Ann"));
  }

  @Test public void messageToSomeoneNotYetAFriendStaysLocal() {
    // Dan has no friendship with Ann, so her message stays on her device and the chat shows the
    // added-friend notice.
    int dan = server().createUser(CC, "13800000004", "secret", "Dan", "male", null);
    Activity chat = ChatUi.openChat("Dan", dan);
    ChatUi.send(chat, "hello Dan");
    await(() -> ChatUi.shows(chat, "hello Dan"));
    assertTrue(ChatUi.shows(chat, chat.getString(R.string.added_friend_notification_text)));
    // Nothing went through the chat server to the non-friend.
    assertTrue(ChatUi.inbox(dan).isEmpty());
  }

  @Test public void reportReachesTheServer() {
    Activity chat = ChatUi.openChat("Bob", bob);
    Ui.clickMenu(chat);
    // The first choose picks the menu option and the second confirms it in the next dialog, which
    // shows the same label.
    ChatUi.choose(chat.getString(R.string.report));
    ChatUi.choose(chat.getString(R.string.report));
    await(() -> server().reports().size() == 1);
    // A report is recorded as the reporter's id, then the reported user's id.
    assertArrayEquals(new int[] {ann, bob}, server().reports().get(0));
    await(() -> ChatUi.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        chat.getString(R.string.report_success)));
    // After success the dialog keeps one button; the negative one is hidden.
    assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).isShown());
  }

  @Test public void blockThenUnblock() {
    Activity chat = ChatUi.openChat("Bob", bob);
    Ui.clickMenu(chat);
    ChatUi.choose(chat.getString(R.string.add_block));
    ChatUi.choose(chat.getString(R.string.add_block));
    await(() -> chat.getString(R.string.add_block_success).equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(server().blocks(ann).contains(bob));
    // While Ann blocks Bob, the chat server refuses his message, so sendText returns false.
    assertFalse(ChatUi.sendText(bob, ann, "still there?"));

    Ui.clickMenu(chat);
    ChatUi.choose(chat.getString(R.string.delete_block));
    await(() -> chat.getString(R.string.delete_block_success).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(server().blocks(ann).contains(bob));
    // After unblocking, Bob's message gets through and shows in the chat that is still open.
    ChatUi.sendText(bob, ann, "back again");
    await(() -> ChatUi.shows(chat, "back again"));
  }

  @Test public void sceneDialogShowsWhereTheyMet() {
    Activity chat = ChatUi.openChat("Bob", bob);
    // Waiting for the tip confirms that the chat treats Ann as the active friend before the menu
    // is used.
    await(() -> chat.findViewById(R.id.rl_tip).isShown()); // the first-time tip for an active friend
    Ui.clickMenu(chat);
    ChatUi.choose(chat.getString(R.string.scene_reproduce));
    await(() -> ChatUi.sceneUrl() != null);
    assertTrue(ChatUi.sceneUrl(), ChatUi.sceneUrl().endsWith("/files/colours/263238.png")); // Sanlitun's picture
  }
}
