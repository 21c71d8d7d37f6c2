// Stand-in for the chat SDK (io.rong.imkit.model): one row of a conversation list, not the vendor's code.
package io.rong.imkit.model;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/** A conversation as a list shows it: title, summary of the latest message, time, unread count. */
public class UIConversation {
  private final Conversation conversation;
  private final String title;
  private int unreadMessageCount;

  public UIConversation(Conversation conversation, String title) {
    this.conversation = conversation;
    this.title = title;
    this.unreadMessageCount = conversation.getUnreadMessageCount();
  }

  public Conversation.ConversationType getConversationType() {
    return conversation.getConversationType();
  }

  public String getConversationTargetId() {
    return conversation.getTargetId();
  }

  public String getUIConversationTitle() {
    return title;
  }

  public int getUnReadMessageCount() {
    return unreadMessageCount;
  }

  public void setUnReadMessageCount(int count) {
    unreadMessageCount = count;
  }

  public boolean isTop() {
    return conversation.isTop();
  }

  /** The latest message as one line of text. */
  public CharSequence getConversationContent() {
    return RongIM.getInstance().getContentSummary(conversation.getLatestMessage());
  }

  /** When the latest message was sent (ms). */
  public long getUIConversationTime() {
    return conversation.getSentTime();
  }
}
