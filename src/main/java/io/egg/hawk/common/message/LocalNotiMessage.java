/*
 * Custom message content that holds a text message, an optional extra string and optional user
 * info. It converts to and from JSON bytes and to and from a parcel. The byte constructor and
 * encode share the keys message, extra and user. The parcel constructor and writeToParcel share
 * the order message, extra, user info, and obtain builds an instance from just a message string.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 3, value = "HAWK:localNotiMessage")
public class LocalNotiMessage extends MessageContent {

  public static final Creator<LocalNotiMessage> CREATOR = new Creator<LocalNotiMessage>() {
    @Override public LocalNotiMessage createFromParcel(Parcel parcel) {
      return new LocalNotiMessage(parcel);
    }

    @Override public LocalNotiMessage[] newArray(int i) {
      return new LocalNotiMessage[i];
    }
  };
  protected String extra;
  private String message;

  protected LocalNotiMessage() {
  }

  public LocalNotiMessage(Parcel parcel) {
    // Reads in exactly the order writeToParcel writes: message, extra, then user info. Changing
    // one side alone would assign values to the wrong fields.
    setMessage(ParcelUtils.readFromParcel(parcel));
    setExtra(ParcelUtils.readFromParcel(parcel));
    setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
  }

  public LocalNotiMessage(String message) {
    setMessage(message);
  }

  public LocalNotiMessage(byte[] bytes) {
    JSONObject json = null;
    String jsonStr = null;

    // If UTF-8 is unsupported, the exception is ignored and jsonStr stays null.
    try {
      jsonStr = new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException ignored) {
    }

    // Keys that are absent leave their fields null. A JSONException is logged, and any fields set
    // before it are kept.
    try {
      json = new JSONObject(jsonStr);

      if (json.has("message")) {
        this.setMessage(json.optString("message"));
      }

      if (json.has("extra")) {
        this.setExtra(json.optString("extra"));
      }

      if (json.has("user")) {
        // getJSONObject throws when user is not a JSON object. That lands in the catch after
        // message and extra are already set.
        this.setUserInfo(this.parseJsonToUserInfo(json.getJSONObject("user")));
      }
    } catch (JSONException e) {
      RLog.e(this, "JSONException", e.getMessage());
    }
  }

  public static LocalNotiMessage obtain(String message) {
    LocalNotiMessage model = new LocalNotiMessage();
    model.setMessage(message);
    return model;
  }

  @Override public int describeContents() {
    return 0;
  }

  @SuppressWarnings("SpellCheckingInspection") @Override public byte[] encode() {

    JSONObject jsonObj = new JSONObject();
    try {
      // A null or empty message or extra is left out of the JSON. Decoding those bytes then gives
      // null for that field rather than an empty string.
      if (!TextUtils.isEmpty(this.getMessage())) {
        jsonObj.put("message", this.getMessage());
      }

      if (!TextUtils.isEmpty(this.getExtra())) {
        jsonObj.put("extra", this.getExtra());
      }

      if (this.getJSONUserInfo() != null) {
        // putOpt adds nothing for a null value, and the null check above already covers that case.
        jsonObj.putOpt("user", this.getJSONUserInfo());
      }
    } catch (JSONException e) {
      RLog.e(this, "JSONException", e.getMessage());
    }

    try {
      // Returns null only if the UTF-8 charset is unsupported.
      return jsonObj.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * The write order must mirror the parcel constructor's read order.
   */
  public void writeToParcel(Parcel parcel, int i) {
    ParcelUtils.writeToParcel(parcel, this.getMessage());
    ParcelUtils.writeToParcel(parcel, this.getExtra());
    ParcelUtils.writeToParcel(parcel, this.getUserInfo());
  }
}
