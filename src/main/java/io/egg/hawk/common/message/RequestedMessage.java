/*
 * Text message registered as "RequestFriendNtf" that also carries a push content string. It
 * decodes from JSON bytes or from a parcel, alongside content, extra and user info.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "RequestFriendNtf")
public class RequestedMessage extends TextMessage {
  /**
   * Defaults to the empty string and stays empty when the JSON has no pushContent key.
   */
  private String mPushContent = "";

  public static final Creator<RequestedMessage> CREATOR = new Creator<RequestedMessage>() {
    @Override public RequestedMessage createFromParcel(Parcel parcel) {
      return new RequestedMessage(parcel);
    }

    @Override public RequestedMessage[] newArray(int i) {
      return new RequestedMessage[i];
    }
  };

  public RequestedMessage(Parcel parcel) {
    super(parcel);
    // Read after the superclass fields, matching writeToParcel, which writes the superclass fields
    // first and this value last.
    mPushContent = ParcelUtils.readFromParcel(parcel);
  }

  /**
   * Parses the JSON directly, reading pushContent, content, extra and user. Any absent key leaves
   * its field at its default.
   */
  public RequestedMessage(byte[] bytes) {
    JSONObject json = null;
    String jsonStr = null;
    try {
      jsonStr = new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException ignored) {
    }
    // A JSONException, including one from a user value that is not an object, is swallowed. Fields
    // set before the failure are kept.
    try {
      json = new JSONObject(jsonStr);

      if (json.has("pushContent")) {
        this.mPushContent = json.optString("pushContent");
      }

      if (json.has("content")) {
        this.setContent(json.optString("content"));
      }

      if (json.has("extra")) {
        this.setExtra(json.optString("extra"));
      }

      if (json.has("user")) {
        this.setUserInfo(this.parseJsonToUserInfo(json.getJSONObject("user")));
      }
    } catch (JSONException e) {
    }
  }

  /**
   * Throws a RuntimeException on every call.
   */
  @Override public byte[] encode() {
    throw new RuntimeException();
  }

  public String getPushContent() {
    return this.mPushContent;
  }

  public void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    io.rong.common.ParcelUtils.writeToParcel(parcel, this.mPushContent);
  }
}
