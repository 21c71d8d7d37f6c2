// Stand-in for the chat SDK (io.rong.imlib.model): conversation snapshot, not the vendor's code.
package io.rong.imlib.model;

/** A conversation of the connected user as read from the local store (a snapshot). */
public class Conversation {
  public enum ConversationType {
    /**
     * Only PRIVATE and SYSTEM exist in this stub; the SDK's enum also has group, discussion and
     * chat-room types, among others.
     */
    PRIVATE("private"), SYSTEM("system");

    private final String name;

    ConversationType(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    /** The type whose getName() is name (any case), or null. */
    public static ConversationType fromName(String name) {
      for (ConversationType type : values()) {
        if (type.name.equalsIgnoreCase(name)) {
          return type;
        }
      }
      return null;
    }
  }

  private final ConversationType conversationType;
  private final String targetId;
  private final Message latestMessage;
  private final int unreadMessageCount;
  private final boolean top;

  public Conversation(ConversationType type, String targetId, Message latestMessage, int unreadMessageCount, boolean top) {
    this.conversationType = type;
    this.targetId = targetId;
    this.latestMessage = latestMessage;
    this.unreadMessageCount = unreadMessageCount;
    this.top = top;
  }

  public ConversationType getConversationType() {
    return conversationType;
  }

  public String getTargetId() {
    return targetId;
  }

  public Message getLatestMessage() {
    return latestMessage;
  }

  public int getUnreadMessageCount() {
    return unreadMessageCount;
  }

  public boolean isTop() {
    return top;
  }

  public long getSentTime() {
    return latestMessage == null ? 0 : latestMessage.getSentTime();
  }
}
