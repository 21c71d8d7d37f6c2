// Stand-in for the chat SDK (io.rong.message): contact notice, not the vendor's code.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Wire form: {"message"}. */
@MessageTag(value = "RC:Contact", flag = MessageTag.PERSISTED)
public class ContactNotificationMessage extends MessageContent {
  /**
   * The SDK class also has an operation and user ids; this stub keeps only message.
   */
  private final String message;

  public ContactNotificationMessage(byte[] data) {
    message = json(data).optString("message", null);
  }

  public String getMessage() {
    return message;
  }

  @Override public byte[] encode() {
    return bytes("message", message);
  }
}
