/*
 * Helpers the chat tests use to drive the app and the chat server. They connect the signed-in
 * client, reach ChatManager's private database and build GetNotifications by reflection, open and
 * type in a conversation, and send or read messages on the server side. The reflection depends on
 * the names relationStore and imageUrl and on the GetNotifications constructor signature; if any
 * of these changes, the helpers fail with an AssertionError. Dialog helpers act on the latest
 * dialog Robolectric recorded.
 */
package io.egg.hawk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import io.egg.hawk.common.custom.SceneDialog;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Notification;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.executor.JobExecutor;
import io.egg.hawk.domain.executor.MainThread;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;
import io.egg.hawk.domain.interactor.GetNotifications;
import io.egg.hawk.modules.conversation.ConversationActivity;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.ChatServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The chat side of the app as the tests drive it: connecting, the chat screen, the database. */
final class ChatUi {
  private ChatUi() {
  }

  /** Connects the signed-in user's chat client (as the main screen does) and waits for it. */
  static void connect() {
    // Connecting is asynchronous, and the current user id stays null until the client is
    // connected, so the wait checks that id.
    Ui.app().getComponent().chatManager().connect();
    HawkTestCase.await(() -> RongIMClient.getInstance().getCurrentUserId() != null);
  }

  /** The signed-in account's database (ChatManager's store). */
  static DbService db() {
    try {
      // The reflective read returns the very instance ChatManager uses, so counts and lists match
      // what the app sees.
      Field store = ChatManager.class.getDeclaredField("relationStore");
      store.setAccessible(true);
      return (DbService) store.get(Ui.app().getComponent().chatManager());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static int newlyArrived() {
    // Blocks for the first value of the count of newly arrived REVERSE_FRIEND relations.
    return db().countNewlyArrived(Relation.Type.REVERSE_FRIEND).toBlocking().first();
  }

  /**
   * On the server: from scans to's face (one byte) at Sanlitun and sends a friend request with the
   * scan, so the two share that place.
   */
  static void requestAfterScan(int from, int to, byte face, String message) {
    // The box is 16 by 16 at the origin, and the one-byte upload must match the face stored for
    // the user to, or the assertion below fails.
    String scan = HawkTestCase.server().call(from, "POST",
        "faces/identification?left=0&top=0&right=16&bottom=16&latitude=39.9334&longitude=116.4540",
        upload(new byte[] {face}), "multipart/form-data; boundary=b");
    // The scan id is taken from the JSON answer with a regex. The assertion message is the whole
    // answer, shown when there was no match or no id.
    Matcher scanId = Pattern.compile("\"scanned_id\":(\\d+)").matcher(scan);
    assertTrue(scan, scan.contains("\"matched\":true") && scanId.find());
    // The message is spliced into the JSON unescaped, so callers pass text without quotes or
    // backslashes.
    HawkTestCase.server().call(from, "POST", "friends/request",
        "{\"user_id\":" + to + ",\"message\":\"" + message + "\",\"scanned_id\":" + scanId.group(1) + "}");
  }

  /** A multipart/form-data body (boundary b) whose part "file" holds the content. */
  static byte[] upload(byte[] content) {
    // ISO-8859-1 maps each byte 0 to 255 to one char and back, so arbitrary content bytes survive
    // the string round trip unchanged. The boundary b matches the content type requestAfterScan
    // sends.
    return ("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\n\r\n"
        + new String(content, StandardCharsets.ISO_8859_1)
        + "\r\n--b--\r\n").getBytes(StandardCharsets.ISO_8859_1);
  }

  /** What the app's GetNotifications use case lists now (built as the graph builds it). */
  @SuppressWarnings("unchecked")
  static List<Notification> notifications() {
    // A one-element array lets the anonymous subscriber hand its result back to this method.
    final List<Notification>[] result = new List[1];
    try {
      Constructor<GetNotifications> make = GetNotifications.class.getDeclaredConstructor(DbService.class,
          ChatManager.class, ThreadExecutor.class, PostExecutionThread.class);
      make.setAccessible(true);
      // The use case runs on a JobExecutor and posts to the main thread, so the result is set only
      // after the looper runs; the await below idles it.
      make.newInstance(db(), Ui.app().getComponent().chatManager(), new JobExecutor(), new MainThread())
          .execute(new ApiSubscriber<List<Notification>>() {
            @Override public void onNext(List<Notification> notifications) {
              result[0] = notifications;
            }
          });
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    HawkTestCase.await(() -> result[0] != null);
    return result[0];
  }

  /** Opens the chat with userId as ConversationActivity.start does. */
  static ConversationActivity openChat(String title, int userId) {
    // A plain set-up Activity serves as the caller for ConversationActivity.start, and Ui.follow
    // takes it from there.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    ConversationActivity.start(caller, title, String.valueOf(userId));
    return Ui.follow(ConversationActivity.class, caller);
  }

  static void send(Activity chat, String text) {
    Ui.type(chat, ConversationFragment.ID_INPUT, text);
    Ui.click(chat, ConversationFragment.ID_SEND);
  }

  /** A plain text from one user to another, through the chat server. */
  static boolean sendText(int from, int to, String text) {
    // The RC:TxtMsg body is built by hand, so text must need no JSON escaping. The returned flag
    // is whether the chat server accepted the message; ConversationTest expects false while the
    // receiver blocks the sender.
    return ChatServer.get().send(String.valueOf(from), String.valueOf(to), Conversation.ConversationType.PRIVATE,
        "RC:TxtMsg", ("{\"content\":\"" + text + "\",\"extra\":\"\"}").getBytes(StandardCharsets.UTF_8));
  }

  /** The texts of the messages userId has received from another user, oldest first. */
  static String inbox(int userId) {
    StringBuilder texts = new StringBuilder();
    for (ChatServer.Envelope envelope : ChatServer.get().inbox(String.valueOf(userId))) {
      // Each text ends with a newline, so an empty inbox gives an empty string.
      texts.append(envelope.text()).append('\n');
    }
    return texts.toString();
  }

  /** Whether a TextView under view shows text (exactly or as part). */
  static boolean shows(View view, String text) {
    // Only shown views count, so text in a hidden view never matches.
    return Ui.find(view, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) != null;
  }

  /**
   * Clicks the view showing exactly text in the latest dialog (an option or a button), once the
   * dialog's window is attached: a click before that leaves ButterKnife's clicks switched off.
   */
  static void choose(String text) {
    // Idling first lets the dialog's window attach, which the click needs.
    Ui.idle(100);
    View view = Ui.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    if (view == null) {
      throw new AssertionError("no " + text + " in the dialog");
    }
    view.performClick();
    // A short idle lets the click's effects run before the caller checks them.
    Ui.idle(10);
  }

  /** The picture address of the scene dialog on screen, or null. */
  static String sceneUrl() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Null when the latest dialog is not a SceneDialog or is no longer showing, so callers can
    // await a non-null value.
    if (!(dialog instanceof SceneDialog) || !dialog.isShowing()) {
      return null;
    }
    try {
      Field url = SceneDialog.class.getDeclaredField("imageUrl");
      url.setAccessible(true);
      return (String) url.get(dialog);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Searches the activity's whole window, dialogs excluded.
   */
  static boolean shows(Activity activity, String text) {
    return shows(activity.getWindow().getDecorView(), text);
  }
}
