// Stand-in for the chat SDK (io.rong.imlib.model): one stored or received message, not the vendor's code.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {
  /**
   * The SDK's SentStatus also has a READ state and gives each status a numeric value; this stub
   * has only these four names.
   */
  public enum SentStatus { SENDING, FAILED, SENT, RECEIVED }

  private Conversation.ConversationType conversationType;
  private String targetId;
  private int messageId = -1;
  private String senderUserId;
  private SentStatus sentStatus = SentStatus.SENDING;
  private long sentTime;
  private String objectName;
  private MessageContent content;

  /** A message to targetId; the object name comes from the content's @MessageTag. */
  public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
    Message message = new Message();
    message.targetId = targetId;
    message.conversationType = type;
    message.content = content;
    MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
    message.objectName = tag == null ? null : tag.value();
    return message;
  }

  public Conversation.ConversationType getConversationType() {
    return conversationType;
  }

  public String getTargetId() {
    return targetId;
  }

  public int getMessageId() {
    return messageId;
  }

  public void setMessageId(int messageId) {
    this.messageId = messageId;
  }

  public String getSenderUserId() {
    return senderUserId;
  }

  public void setSenderUserId(String senderUserId) {
    this.senderUserId = senderUserId;
  }

  public SentStatus getSentStatus() {
    return sentStatus;
  }

  public void setSentStatus(SentStatus sentStatus) {
    this.sentStatus = sentStatus;
  }

  public long getSentTime() {
    return sentTime;
  }

  public void setSentTime(long sentTime) {
    this.sentTime = sentTime;
  }

  public String getObjectName() {
    return objectName;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public MessageContent getContent() {
    return content;
  }

  public void setContent(MessageContent content) {
    this.content = content;
  }
}
