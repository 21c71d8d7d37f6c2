// Stand-in for the chat SDK (io.rong.imlib.model): base of message payloads, not the vendor's code.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message payload. Subclasses carry @MessageTag and a (byte[]) constructor that decodes what
 * encode() produced (UTF-8 JSON).
 */
public abstract class MessageContent implements Parcelable {
  private UserInfo userInfo;

  public abstract byte[] encode();

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  /** {"id","name","portrait"} of the attached user, or null without one. */
  public JSONObject getJSONUserInfo() {
    if (userInfo == null || userInfo.getUserId() == null) {
      return null;
    }
    JSONObject json = new JSONObject();
    try {
      json.put("id", userInfo.getUserId());
      json.putOpt("name", userInfo.getName());
      json.putOpt("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
    } catch (JSONException ignored) {
    }
    return json;
  }

  public UserInfo parseJsonToUserInfo(JSONObject json) {
    if (json == null || !json.has("id")) {
      return null;
    }
    return new UserInfo(json.optString("id"), json.optString("name", null), uri(json.optString("portrait", null)));
  }

  @Override public int describeContents() {
    return 0;
  }

  /** Built-in types parcel their encoded form; TextMessage and the app's types write fields. */
  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(encode());
  }

  /** Parses UTF-8 JSON; bad input gives an empty object. */
  protected static JSONObject json(byte[] data) {
    try {
      return new JSONObject(new String(data, StandardCharsets.UTF_8));
    } catch (JSONException | RuntimeException e) {
      return new JSONObject();
    }
  }

  /** Uri.parse(value), or null for null. */
  protected static Uri uri(String value) {
    return value == null ? null : Uri.parse(value);
  }

  /** Encodes key/value pairs as UTF-8 JSON, leaving out null values. */
  protected static byte[] bytes(Object... keysAndValues) {
    JSONObject json = new JSONObject();
    try {
      for (int i = 0; i < keysAndValues.length; i += 2) {
        json.putOpt((String) keysAndValues[i], keysAndValues[i + 1]);
      }
    } catch (JSONException ignored) {
    }
    return json.toString().getBytes(StandardCharsets.UTF_8);
  }
}
