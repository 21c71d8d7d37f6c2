/*
 * Stateless singleton Comparator that orders chat messages by ascending id through
 * GetNotifications.compareMessages. buildLatestMessageMap uses it before filling its map.
 */
package io.egg.hawk.domain.interactor;

import io.rong.imlib.model.Message;

import java.util.Comparator;

final class MessageIdComparator implements Comparator<Message> {

  private static final MessageIdComparator INSTANCE = new MessageIdComparator();

  private MessageIdComparator() {
  }

  public static Comparator<Message> getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Message m1, Message m2) {
    return GetNotifications.compareMessages(m1, m2);
  }
}
