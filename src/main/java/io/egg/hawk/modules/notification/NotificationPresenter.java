/*
 * Controls the notification screen as an activity callback. onResume subscribes to the RongContext
 * event bus and loads the list through GetNotifications, and each message-delete, clear or
 * received event reloads it. Row actions come from the adapter: a friend row opens a conversation,
 * any other row opens a NotificationDialog whose accept runs AcceptFriend, and a long press offers
 * a remove option that deletes the user's request messages and reloads. Results and errors go to
 * the view. onPause unsubscribes from the bus and resets the reverse-friend flag.
 */
package io.egg.hawk.modules.notification;

import android.content.Context;

import com.google.common.eventbus.Subscribe;

import io.egg.hawk.R;
import io.egg.hawk.ChatManager;
import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.common.custom.NotificationDialog;
import io.egg.hawk.common.custom.OptionDialog;
import io.egg.hawk.data.model.Notification;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.AcceptFriend;
import io.egg.hawk.domain.interactor.GetNotifications;
import io.egg.hawk.domain.interactor.ResetReverseFriendFlagInteractor;
import io.egg.hawk.modules.conversation.ConversationActivity;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.Event;

import java.util.List;

import javax.inject.Inject;

public class NotificationPresenter extends ActivityCallback<NotificationPresenter.NotificationView>
    implements NotificationAdapter.OnItemActionListener {

  private ChatManager rongCloudManager;
  private AcceptFriend acceptFriendInteractor;
  private ResetReverseFriendFlagInteractor archiveCountInteractor;
  private GetNotifications getNotificationsInteractor;

  private Context context;

  @Inject
  public NotificationPresenter(Context context,
    AcceptFriend acceptFriendInteractor,
    ChatManager rongCloudManager,
    GetNotifications getNotificationsInteractor,
    ResetReverseFriendFlagInteractor archiveCountInteractor) {
    this.acceptFriendInteractor = acceptFriendInteractor;
    this.context = context;
    this.getNotificationsInteractor = getNotificationsInteractor;
    this.rongCloudManager = rongCloudManager;
    this.archiveCountInteractor = archiveCountInteractor;
  }

  // Lets the remove action reach the private deleteNotification.
  static void removeNotification(NotificationPresenter presenter, Notification notification) {
    presenter.deleteNotification(notification);
  }

  /**
   * Deletes the request messages for the related user's id. Only completion triggers a reload, so
   * the list is refreshed from its source rather than edited in place.
   */
  private void deleteNotification(Notification notification) {
    rongCloudManager.deleteRequestMessages(notification.getRelation().getUser().getId())
        .subscribe(new ApiSubscriber<Void>() {
          @Override public void onCompleted() {
            loadNotifications();
          }

          // On failure only the message is shown, and the list keeps its current contents.
          @Override public void onError(Throwable e) {
            getView().showError(e.getMessage());
          }
        });
  }

  /**
   * This package-private entry is used by NotificationDialogCallback. It takes the same path as
   * the row's request button.
   */
  final void confirmAccept(Notification notification, int position) {
    onAcceptClick(notification, position);
  }

  private void loadNotifications() {
    // The subscriber is a raw ApiSubscriber, so onNext receives an Object and casts it to
    // List<Notification>. The interactor must emit that type.
    getNotificationsInteractor.execute(new ApiSubscriber() {
      @Override public void onNext(Object data) {
        showNotifications((List<Notification>) data);
      }

      public void showNotifications(List<Notification> notifications) {
        getView().showNotifications(notifications);
      }

      @Override public void onError(Throwable e) {
        getView().showError(e.getMessage());
      }
    });
  }

  @Override public void onLongClick(final Notification notification) {
    // The dialog has a single option. The removal is wrapped in NotificationRemoveCall so it runs
    // only if the user picks that option.
    OptionDialog dialog = new OptionDialog(context);
    dialog.addOption(R.string.notification_list_dialog_remove,
      NotificationRemoveCall.create(this, notification));
    dialog.show();
  }

  @Override public void onItemClick(Notification notification, int position) {
    // A friend row opens a conversation using the nickname and the user id as a string. Any other
    // row opens the dialog, whose callback carries the row position for the later redraw.
    if (notification.isFriend()) {
      User user = notification.getRelation().getUser();
      ConversationActivity.start(context, user.getNickname(),
        String.valueOf(user.getId()));
    } else {
      new NotificationDialog(context, notification,
          NotificationDialogCallback.create(this, notification, position)).show();
    }
  }

  /**
   * On success the item is marked as a friend locally and only its row is redrawn. On error the
   * loading indicator is hidden and the error shown, and the item stays unchanged.
   */
  @Override public void onAcceptClick(final Notification notification, final int position) {
    getView().showLoading();
    acceptFriendInteractor.execute(notification.getRelation().getUser().getId(),
      new ApiSubscriber<Void>() {
        @Override public void onCompleted() {
          // The notification object itself is changed, so the next bind of that row shows the
          // accepted label without reloading the list.
          notification.setFriend(true);
          getView().onItemChanged(position);
          getView().hideLoading();
        }

        @Override public void onError(Throwable e) {
          getView().hideLoading();
          getView().showError(e.getMessage());
        }
      });
  }

  @Override public void onResume() {
    // The presenter is subscribed only between onResume and onPause, so events that arrive while
    // paused are not handled. The load here picks up anything missed.
    RongContext.getInstance().getEventBus().register(this);
    loadNotifications();
  }

  /**
   * Calls resetReverseFriendFlag each time the screen pauses.
   */
  @Override public void onPause() {
    RongContext.getInstance().getEventBus().unregister(this);
    archiveCountInteractor.resetReverseFriendFlag();
  }

  /**
   * All three event handlers ignore the event's contents and reload the full list.
   */
  @Subscribe public void onEventMainThread(Event.MessageDeleteEvent event) {
    loadNotifications();
  }

  @Subscribe public void onEventMainThread(Event.MessagesClearEvent event) {
    loadNotifications();
  }

  @Subscribe public void onEventMainThread(Event.OnReceiveMessageEvent event) {
    loadNotifications();
  }

  public interface NotificationView extends BaseView {
    void showNotifications(List<Notification> notifications);

    void onItemChanged(int position);

    @Override
    void hideLoading();

    @Override
    void showLoading();

    @Override
    void showError(String s);
  }
}
