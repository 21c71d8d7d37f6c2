// Stand-in for the chat SDK (io.rong.message): profile notice, not the vendor's code.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** Wire form: {"data","extra"}. */
@MessageTag(value = "RC:Profile", flag = MessageTag.PERSISTED)
public class ProfileNotificationMessage extends MessageContent {
  private final String data;
  private final String extra;

  public ProfileNotificationMessage(byte[] bytes) {
    JSONObject json = json(bytes);
    data = json.optString("data", null);
    extra = json.optString("extra", null);
  }

  public String getData() {
    return data;
  }

  public String getExtra() {
    return extra;
  }

  @Override public byte[] encode() {
    return bytes("data", data, "extra", extra);
  }
}
