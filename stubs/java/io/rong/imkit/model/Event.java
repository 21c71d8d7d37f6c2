// Stand-in for the chat SDK (io.rong.imkit.model): events on RongContext's bus, not the vendor's code.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class Event {
  private Event() {
  }

  /** Posted after a successful connect. */
  public static class ConnectEvent {
  }

  /** Posted after RongIMClient.deleteMessages. */
  public static class MessageDeleteEvent {
    private final int[] messageIds;

    public MessageDeleteEvent(int[] messageIds) {
      this.messageIds = messageIds;
    }

    public int[] getMessageIds() {
      return messageIds;
    }
  }

  /** Posted after RongIMClient.removeConversation. */
  public static class MessagesClearEvent {
    private final Conversation.ConversationType type;
    private final String targetId;

    public MessagesClearEvent(Conversation.ConversationType type, String targetId) {
      this.type = type;
      this.targetId = targetId;
    }

    public Conversation.ConversationType getType() {
      return type;
    }

    public String getTargetId() {
      return targetId;
    }
  }

  /** Posted for each received message, after the receive listener ran. */
  public static class OnReceiveMessageEvent {
    private final Message message;
    private final int left;

    public OnReceiveMessageEvent(Message message, int left) {
      this.message = message;
      this.left = left;
    }

    public Message getMessage() {
      return message;
    }

    public int getLeft() {
      return left;
    }
  }
}
