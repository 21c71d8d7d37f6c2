/*
 * Puts off removing one notification until the dialog option is chosen. It holds the presenter and
 * the notification. call goes through the static removeNotification to reach the presenter's
 * private deleteNotification, which deletes the messages and then reloads the list.
 */
package io.egg.hawk.modules.notification;

import io.egg.hawk.data.model.Notification;

import rx.functions.Action0;

final class NotificationRemoveCall implements Action0 {
  private final NotificationPresenter presenter;
  private final Notification notification;

  private NotificationRemoveCall(NotificationPresenter presenter, Notification notification) {
    this.presenter = presenter;
    this.notification = notification;
  }

  public static Action0 create(NotificationPresenter presenter, Notification notification) {
    return new NotificationRemoveCall(presenter, notification);
  }

  @Override public void call() {
    NotificationPresenter.removeNotification(presenter, notification);
  }
}
