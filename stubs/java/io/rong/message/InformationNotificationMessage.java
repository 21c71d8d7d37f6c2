// Stand-in for the chat SDK (io.rong.message): grey notice line in a chat, not the vendor's code.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Wire form: {"message"}. Stored but not counted as unread. */
@MessageTag(value = "RC:Info", flag = MessageTag.PERSISTED)
public class InformationNotificationMessage extends MessageContent {
  private String message;

  protected InformationNotificationMessage() {
  }

  public InformationNotificationMessage(byte[] data) {
    message = json(data).optString("message", null);
  }

  public static InformationNotificationMessage obtain(String message) {
    InformationNotificationMessage notice = new InformationNotificationMessage();
    notice.message = message;
    return notice;
  }

  public String getMessage() {
    return message;
  }

  @Override public byte[] encode() {
    return bytes("message", message);
  }
}
