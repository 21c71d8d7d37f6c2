/*
 * Drives the face scan end to end under Robolectric: a user is created on the test server and
 * signed in, phone and location permissions are granted and a position is set, then MainActivity
 * is started and the scan screen is opened with a JPEG face. Each test uses await to wait for what
 * the screen shows rather than a fixed delay, because the screen changes only after the server
 * answers.
 */
package io.egg.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.egg.hawk.modules.main.MainActivity;
import io.rong.imlib.RongIMClient;

import org.junit.Test;

/** Scan: the captured face is identified, and the person added or asked to join. */
public class ScanTest extends HawkTestCase {

  @Test public void aRegisteredFaceIsIdentifiedAndAddedAsFriend() {
    byte[] face = MainUi.faceJpeg();
    int me = Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    // The other user is stored with the same face bytes, so the identification can match the scan
    // to that user.
    int bob = server().createUser(CC, "13800000002", "secret", "Bob", "male", face);
    MainUi.grantPhoneAndLocation();
    MainUi.locateAt(39.9334, 116.4540);
    Activity main = Ui.start(MainActivity.class, null);
    // The scan starts only after the chat client reports a current user, so the later conversation
    // check does not race that connection.
    await(() -> RongIMClient.getInstance().getCurrentUserId() != null);

    Activity scan = MainUi.startScan(main, face);
    await(() -> "Bob".equals(MainUi.shownText(scan, R.id.tv_nickname)));
    assertEquals("You met at Sanlitun. Beware of scams.", MainUi.shownText(scan, R.id.tv_info));
    Ui.type(scan, R.id.et_message, "hello Bob");
    Ui.click(scan, R.id.btn_add_friend);

    // The appearance of tv_done marks the request as finished, so the server, the local database
    // and the conversation are checked only after it.
    await(() -> MainUi.shownText(scan, R.id.tv_done) != null);
    assertTrue(server().added(me).contains(bob));
    assertTrue(MainUi.addedInDatabase().contains(bob));
    assertEquals("[You are now friends. Say hello!, Hi, I am Ann.]", MainUi.conversationWith(bob).toString());
  }

  @Test public void aFailedRequestOffersRetryAndAnUnknownFaceCanBeNotified() {
    Ui.signedInUser("13800000001", "Ann", new byte[]{1});
    MainUi.grantPhoneAndLocation();
    MainUi.locateAt(39.9334, 116.4540);
    // failNext makes the first identification request fail, which brings up the retry panel; the
    // retry then gets an answer, but no user holds this face, so the not-found panel shows.
    server().failNext("POST faces/identification");
    Activity scan = MainUi.startScan(Ui.start(MainActivity.class, null), MainUi.faceJpeg());
    await(() -> scan.findViewById(R.id.ll_retry).isShown());

    Ui.click(scan, R.id.btn_retry);
    await(() -> scan.findViewById(R.id.ll_not_found).isShown());
    Ui.click(scan, R.id.btn_notify);
    await(() -> "We will let them know you were looking for them.".equals(MainUi.shownText(scan, R.id.tv_done)));
  }
}
