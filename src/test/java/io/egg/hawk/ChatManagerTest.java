/*
 * Checks that a friend request arriving while notifications are off is still stored as newly
 * arrived and listed by GetNotifications, but posts no system notification. The setting is changed
 * on the server before sign-in, and the pref check after sign-in shows that the app picked it up.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import io.egg.hawk.data.model.Notification;

import java.util.List;

import org.junit.Test;

/** System notices arriving through ChatManager. */
public class ChatManagerTest extends HawkTestCase {

  /** With notifications off, a request is still stored as newly arrived and listed, but not notified. */
  @Test public void friendRequestIsStoredAndListedWithoutNotificationWhenOff() {
    int ann = server().createUser(CC, "13800000001", "secret", "Ann", "female", new byte[] {1});
    int bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", new byte[] {2});
    server().call(ann, "PATCH", "users/settings", "{\"notifiable\":false}");
    Ui.awaitStarted(Ui.signIn("13800000001", "secret"));
    ChatUi.connect();
    assertFalse(Ui.app().getComponent().notifiablePref().get());

    server().requestFriend(bob, ann, "Hi Ann");
    // The request comes in over the chat connection, so the test waits until the database counts
    // one newly arrived reverse friend.
    await(() -> ChatUi.newlyArrived() == 1);
    List<Notification> listed = ChatUi.notifications();
    assertEquals(1, listed.size());
    assertEquals(bob, listed.get(0).getRelation().getUser().getId());
    assertEquals("Hi Ann", listed.get(0).getContent());
    // A null title means no notification was posted.
    assertNull(NotificationUi.notificationTitle());
  }
}
