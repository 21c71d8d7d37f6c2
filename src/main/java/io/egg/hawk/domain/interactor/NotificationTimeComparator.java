/*
 * Stateless singleton Comparator that puts notifications with a later relation create time first
 * through GetNotifications.compareNotifications. The final notification list is sorted with it.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Notification;

import java.util.Comparator;

final class NotificationTimeComparator implements Comparator<Notification> {

  private static final NotificationTimeComparator INSTANCE = new NotificationTimeComparator();

  private NotificationTimeComparator() {
  }

  public static Comparator<Notification> getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Notification n1, Notification n2) {
    return GetNotifications.compareNotifications(n1, n2);
  }
}
