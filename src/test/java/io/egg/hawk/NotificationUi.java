/*
 * Reads and drives the notification list and Main's badge for NotificationTest. Rows are matched
 * by their nickname text; badge treats a hidden counter as 0. The notification and chat readers
 * query the shadow NotificationManager and the chat client.
 */
package io.egg.hawk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.egg.hawk.common.message.LocalNotiMessage;
import io.egg.hawk.modules.notification.NotificationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;

/** The notification list as the tests drive it. */
final class NotificationUi {
  private NotificationUi() {
  }

  /** Taps Main's notice row and opens the list it starts; the controller lets a test leave it. */
  static ActivityController<NotificationActivity> open(Activity main) {
    // rl_alert is the row on Main that starts NotificationActivity.
    Ui.click(main, R.id.rl_alert);
    // The activity is launched from the exact intent Main started, so the list receives the extras
    // Main put on it.
    return Ui.launch(NotificationActivity.class, Ui.awaitStarted(main));
  }

  /** The badge count Main shows, 0 when hidden. */
  static int badge(Activity main) {
    TextView unread = (TextView) main.findViewById(R.id.tv_unread);
    // Text that is not a number makes parseInt throw.
    return unread.isShown() ? Integer.parseInt(unread.getText().toString()) : 0;
  }

  /** The rows' nicknames, top to bottom, joined with commas. */
  static String nicknames(Activity list) {
    RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_notifications);
    List<String> names = new ArrayList<>();
    // Only the attached child views are read, so rows scrolled out of view are left out; with no
    // rows the result is an empty string.
    for (int i = 0; i < rows.getChildCount(); i++) {
      names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_nickname)).getText().toString());
    }
    return String.join(",", names);
  }

  /** The row of that user, or null. */
  static View row(Activity list, String nickname) {
    RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_notifications);
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      // When two rows share a nickname, the first one from the top is returned.
      if (((TextView) row.findViewById(R.id.tv_nickname)).getText().toString().equals(nickname)) {
        return row;
      }
    }
    return null;
  }

  /** The title of the Android notification showing, or null. */
  static String notificationTitle() {
    NotificationManager manager = (NotificationManager) Ui.app().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    // The last notification in the shadow's list is taken as the one showing.
    return shown.isEmpty() ? null : shown.get(shown.size() - 1).extras.getString(Notification.EXTRA_TITLE);
  }

  /** Whether the chat with userId holds the local accepted notice. */
  static boolean acceptNoticeInChat(int userId) {
    // The one-element array lets the anonymous callback write a result that the method returns
    // after the call.
    final boolean[] found = new boolean[1];
    RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, String.valueOf(userId), 10,
        new RongIMClient.ResultCallback<List<Message>>() {
          @Override public void onSuccess(List<Message> messages) {
            for (Message message : messages) {
              // The 10 latest messages are checked, and any LocalNotiMessage among them sets the
              // flag.
              found[0] |= message.getContent() instanceof LocalNotiMessage;
            }
          }

          // An error is ignored, so the method then returns false.
          @Override public void onError(RongIMClient.ErrorCode code) {
          }
        });
    return found[0];
  }
}
