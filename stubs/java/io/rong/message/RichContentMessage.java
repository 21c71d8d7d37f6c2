// Stand-in for the chat SDK (io.rong.message): rich (titled) text message, not the vendor's code.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Wire form: {"content"}. */
@MessageTag(value = "RC:RichContent", flag = MessageTag.PERSISTED | MessageTag.COUNTED)
public class RichContentMessage extends MessageContent {
  /**
   * The SDK class also has a title, image URL and link; this stub keeps only content.
   */
  private final String content;

  public RichContentMessage(byte[] data) {
    content = json(data).optString("content", null);
  }

  public String getContent() {
    return content;
  }

  @Override public byte[] encode() {
    return bytes("content", content);
  }
}
