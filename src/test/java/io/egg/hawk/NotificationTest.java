/*
 * Tests friend requests from the notification list's side. The @Before setup creates two requests
 * to the signed-in user a second apart, so their order is known. Each test starts MainActivity and
 * waits for the badge to read 2 before opening the list, so that both requests have arrived.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.notification.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Friend requests: the list, the Android notification, accept, remove and Main's badge. */
public class NotificationTest extends HawkTestCase {
  private int ann;
  private int bob;

  /** Ann is signed in; Cid and then Bob (who scanned her at Sanlitun) ask her to be friends. */
  @Before public void twoRequests() throws Exception {
    ann = Ui.signedInUser("13800000001", "Ann", new byte[] {1});
    bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", new byte[] {2});
    int cid = server().createUser(CC, "13800000003", "secret", "Cid", "female", new byte[] {3});
    server().requestFriend(cid, ann, "Hello from Cid");
    Thread.sleep(1100); // the server counts in seconds: Bob's request is the newer one
    // Bob's request carries a scan place and a message, and the list row must show both.
    ChatUi.requestAfterScan(bob, ann, (byte) 1, "We met at Sanlitun");
  }

  @Test public void requestsAreListedNewestFirstAndNotified() {
    Activity main = Ui.start(MainActivity.class, null);
    await(() -> NotificationUi.badge(main) == 2);
    // The newest request is the one whose Android notification is showing last.
    assertEquals("Bob", NotificationUi.notificationTitle());
    Activity list = NotificationUi.open(main).get();
    // The join gives the order of the rows, so "Bob,Cid" means the newest request is listed first.
    await(() -> "Bob,Cid".equals(NotificationUi.nicknames(list)));
    View bobRow = NotificationUi.row(list, "Bob");
    assertTrue(ChatUi.shows(bobRow, "Sanlitun"));
    assertTrue(ChatUi.shows(bobRow, "We met at Sanlitun"));
  }

  @Test public void acceptingMakesBothFriends() {
    Activity main = Ui.start(MainActivity.class, null);
    await(() -> NotificationUi.badge(main) == 2);
    Activity list = NotificationUi.open(main).get();
    await(() -> NotificationUi.row(list, "Bob") != null);
    NotificationUi.row(list, "Bob").findViewById(R.id.btn_requested).performClick();
    await(() -> NotificationUi.row(list, "Bob").findViewById(R.id.tv_accepted).isShown());
    // Acceptance is checked from both sides on the server, then in the local database, then as a
    // local notice in the chat.
    assertTrue(server().added(ann).contains(bob));
    assertTrue(server().added(bob).contains(ann));
    assertTrue(MainUi.addedInDatabase().contains(bob));
    assertTrue(NotificationUi.acceptNoticeInChat(bob));
  }

  @Test public void acceptingShowsTheSpinnerUntilItIsDone() {
    Activity main = Ui.start(MainActivity.class, null);
    await(() -> NotificationUi.badge(main) == 2);
    Activity list = NotificationUi.open(main).get();
    await(() -> NotificationUi.row(list, "Bob") != null);
    View window = list.getWindow().getDecorView();
    // The spinner is checked before the click, so the later assertion proves that the click showed
    // it.
    assertFalse(Ui.spinnerShown(window));
    NotificationUi.row(list, "Bob").findViewById(R.id.btn_requested).performClick();
    Ui.idle(50); // a few frames; the spinner hides only 400 ms after the answer
    assertTrue(Ui.spinnerShown(window));
    await(() -> NotificationUi.row(list, "Bob").findViewById(R.id.tv_accepted).isShown());
    await(() -> !Ui.spinnerShown(window));
  }

  @Test public void removeTakesTheRequestOff() {
    Activity main = Ui.start(MainActivity.class, null);
    await(() -> NotificationUi.badge(main) == 2);
    Activity list = NotificationUi.open(main).get();
    await(() -> NotificationUi.row(list, "Bob") != null);
    NotificationUi.row(list, "Bob").performLongClick();
    // A long press opens a chooser, and the option is picked by its localised label.
    ChatUi.choose(list.getString(R.string.notification_list_dialog_remove));
    await(() -> "Cid".equals(NotificationUi.nicknames(list)));
  }

  @Test public void leavingClearsMainsBadge() {
    Activity main = Ui.start(MainActivity.class, null);
    await(() -> NotificationUi.badge(main) == 2);
    ActivityController<NotificationActivity> list = NotificationUi.open(main);
    await(() -> NotificationUi.row(list.get(), "Bob") != null);
    // The list is taken through pause, stop and destroy, the lifecycle of leaving it, and the
    // badge on Main must then drop to 0.
    list.pause().stop().destroy();
    await(() -> NotificationUi.badge(main) == 0);
  }
}
