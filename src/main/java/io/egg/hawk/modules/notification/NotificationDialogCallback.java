/*
 * Connects a NotificationDialog's accept action to the presenter. It captures the presenter, the
 * notification and its row position when created. onAccept passes them to confirmAccept, which
 * runs the same accept-friend request as tapping the row's request button.
 */
package io.egg.hawk.modules.notification;

import io.egg.hawk.common.custom.NotificationDialog;
import io.egg.hawk.data.model.Notification;

final class NotificationDialogCallback implements NotificationDialog.AcceptListener {
  private final NotificationPresenter presenter;
  private final Notification notification;
  private final int position;

  private NotificationDialogCallback(NotificationPresenter presenter, Notification notification,
      int position) {
    this.presenter = presenter;
    this.notification = notification;
    this.position = position;
  }

  public static NotificationDialog.AcceptListener create(NotificationPresenter presenter,
      Notification notification, int position) {
    return new NotificationDialogCallback(presenter, notification, position);
  }

  @Override public void onAccept() {
    presenter.confirmAccept(notification, position);
  }
}
