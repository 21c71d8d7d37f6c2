/*
 * Incoming message type registered under the tag "UserUpdate". It relies entirely on TextMessage
 * to decode from bytes or a parcel.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

@MessageTag(flag = 0, value = "UserUpdate")
public class UserUpdateMessage extends TextMessage {
  /**
   * Parcelable creator that delegates to the parcel constructor.
   */
  public static final Creator<UserUpdateMessage> CREATOR = new Creator<UserUpdateMessage>() {
    @Override
    public UserUpdateMessage createFromParcel(Parcel parcel) {
      return new UserUpdateMessage(parcel);
    }

    @Override
    public UserUpdateMessage[] newArray(int i) {
      return new UserUpdateMessage[i];
    }
  };

  public UserUpdateMessage(Parcel parcel) {
    super(parcel);
  }

  public UserUpdateMessage(byte[] bytes) {
    super(bytes);
  }

  /**
   * encode throws a RuntimeException on every call, so instances are only decoded, never
   * serialized back.
   */
  @Override
  public byte[] encode() {
    throw new RuntimeException();
  }
}
