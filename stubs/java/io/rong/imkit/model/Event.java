// Stand-in for the chat SDK (io.rong.imkit.model): events on RongContext's bus, not the vendor's code.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public final class Event {
  private Event() {
  }

  /** Posted after a successful connect. */
  public static class ConnectEvent {
  }

  /** Posted after RongIMClient.deleteMessages. */
  public static class MessageDeleteEvent {
  }

  /** Posted after RongIMClient.removeConversation. */
  public static class MessagesClearEvent {
  }

  /** Posted for each received message, after the receive listener ran. */
  public static class OnReceiveMessageEvent {
    private final Message message;

    public OnReceiveMessageEvent(Message message) {
      this.message = message;
    }

    public Message getMessage() {
      return message;
    }
  }
}
