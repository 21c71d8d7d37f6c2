/*
 * Tests the friends page opened from settings: who is listed, search, opening a friend's profile
 * and chat, and deleting by long press. Friendships are made directly on the test server before
 * Ann signs in, so the list the app loads reflects exactly those relations. Two tests pin touch
 * timing. A released long press must not open the profile over the options. A tap landing after
 * the search filter answers, but before the list is laid out again, must be ignored.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import io.egg.hawk.modules.conversation.ConversationActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The friends page of settings. */
public class FriendsTest extends HawkTestCase {

  private static int user(String phone, String nickname) {
    return server().createUser(CC, phone, "secret", nickname, "male", null);
  }

  /** Ann (id 1) with the mutual friends Bob (2) and Carl (3). */
  private static int annWithFriends() {
    // Users are created in order, so on a fresh server Ann gets id 1, Bob 2 and Carl 3; later
    // assertions use these ids directly.
    int ann = server().createUser(CC, "13800000001", "secret", "Ann", "female", new byte[]{1});
    befriend(ann, user("13800000002", "Bob"));
    // Carl asks and Ann accepts, so mutual friendship forms whichever side asks first.
    befriend(user("13800000003", "Carl"), ann);
    return ann;
  }

  private static void signInAnn() {
    Ui.awaitStarted(Ui.signIn("13800000001", "secret"));
  }

  @Test public void listShowsMutualUnblockedFriendsSearchesAndOpensChat() {
    int ann = annWithFriends();
    int dave = user("13800000004", "Dave");
    befriend(ann, dave);
    // Dave is a mutual friend but blocked, and Eve has only sent a request, so neither may be
    // listed.
    server().call(ann, "POST", "blocks/add", "{\"user_id\":" + dave + "}");
    server().requestFriend(user("13800000005", "Eve"), ann, "hi");
    signInAnn();

    Activity settings = SettingsUi.open(R.id.friends);
    await(() -> SettingsUi.friends(settings).equals(Arrays.asList("Bob", "Carl")));
    // The search ignores case: "cA" matches Carl but not Bob.
    Ui.type(settings, R.id.friend_search, "cA");
    await(() -> SettingsUi.friends(settings).equals(Collections.singletonList("Carl")));

    SettingsUi.friendRow(settings, "Carl").performClick();
    assertEquals("Carl", SettingsUi.dialogText(R.id.scan_nickname));
    SettingsUi.clickInDialog(R.id.send_message);
    Intent chat = Ui.awaitStarted(settings);
    assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
    // Carl's id, 3, reaches the chat as an int extra.
    assertEquals(3, chat.getIntExtra("Conversation:TARGET_ID", 0));
  }

  @Test public void longPressDeletesFriend() {
    int ann = annWithFriends();
    signInAnn();
    Activity settings = SettingsUi.open(R.id.friends);
    await(() -> SettingsUi.friends(settings).equals(Arrays.asList("Bob", "Carl")));

    SettingsUi.friendRow(settings, "Bob").performLongClick();
    ChatUi.choose(settings.getString(R.string.action_delete_friend));

    await(() -> SettingsUi.friends(settings).equals(Collections.singletonList("Carl")));
    // Bob, id 2, is gone from Ann's added friends on the server.
    assertFalse(server().added(ann).contains(2));
  }

  @Test public void releasingALongPressLeavesOnlyTheDeleteOption() {
    annWithFriends();
    signInAnn();
    Activity settings = SettingsUi.open(R.id.friends);
    await(() -> SettingsUi.friends(settings).equals(Arrays.asList("Bob", "Carl")));

    View bob = SettingsUi.friendRow(settings, "Bob");
    long down = SystemClock.uptimeMillis();
    // The down event is held with no up until past the long-press timeout, so the long press fires
    // while the finger is still down.
    bob.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
    Ui.idle(ViewConfiguration.getLongPressTimeout() + 200);
    // The up event reuses the down time, so both belong to the same gesture.
    bob.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    Ui.idle(100);

    // The release opens no profile over the options.
    assertTrue(ChatUi.shows(SettingsUi.dialog().getWindow().getDecorView(), settings.getString(R.string.action_delete_friend)));
  }

  @Test public void tapRightAfterTypingInTheSearchIsIgnored() throws Exception {
    annWithFriends();
    signInAnn();
    Activity settings = SettingsUi.open(R.id.friends);
    await(() -> SettingsUi.friends(settings).equals(Arrays.asList("Bob", "Carl")));
    View carl = SettingsUi.friendRow(settings, "Carl");
    RecyclerView list = (RecyclerView) settings.findViewById(R.id.friend_list);

    // The adapter changes as soon as the filter answers, but the row views are not rebound yet, so
    // carl still holds Carl's old row.
    Ui.type(settings, R.id.friend_search, "cA");
    // The filter's answer arrives; the list has not been laid out again since (the clock stands).
    long end = System.currentTimeMillis() + 10000;
    // This loop idles the main looper without moving its clock, unlike await, so the answer is
    // delivered but no new layout pass runs.
    while (list.getAdapter().getItemCount() != 1) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Clicking the stale row must open no profile dialog.
    carl.performClick();
    assertNull(ShadowDialog.getLatestDialog());

    // Once the list is laid out again, the fresh Carl row opens his profile.
    await(() -> SettingsUi.friends(settings).equals(Collections.singletonList("Carl")));
    SettingsUi.friendRow(settings, "Carl").performClick();
    assertEquals("Carl", SettingsUi.dialogText(R.id.scan_nickname));
  }
}
