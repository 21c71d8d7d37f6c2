// Stand-in for the chat SDK (io.rong.message): plain text message, not the vendor's code.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

/** Wire form: UTF-8 JSON {"content","extra","user"?}; absent keys decode as null. */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.PERSISTED | MessageTag.COUNTED)
public class TextMessage extends MessageContent {
  private String content;
  private String extra;

  protected TextMessage() {
  }

  public TextMessage(Parcel in) {
    content = ParcelUtils.readFromParcel(in);
    extra = ParcelUtils.readFromParcel(in);
    setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
  }

  public TextMessage(byte[] data) {
    JSONObject json = json(data);
    content = json.optString("content", null);
    extra = json.optString("extra", null);
    setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
  }

  public static TextMessage obtain(String text) {
    TextMessage message = new TextMessage();
    message.content = text;
    return message;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  @Override public byte[] encode() {
    return bytes("content", content, "extra", extra, "user", getJSONUserInfo());
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    ParcelUtils.writeToParcel(out, content);
    ParcelUtils.writeToParcel(out, extra);
    ParcelUtils.writeToParcel(out, getUserInfo());
  }
}
