/*
 * Incoming message type registered under the tag "AcceptFriendNtf". It reuses TextMessage's byte
 * and parcel decoding unchanged.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

@MessageTag(flag = 3, value = "AcceptFriendNtf")
public class AcceptedMessage extends TextMessage {
  /**
   * Parcelable creator that rebuilds instances through the parcel constructor.
   */
  public static final Creator<AcceptedMessage> CREATOR = new Creator<AcceptedMessage>() {
    @Override public AcceptedMessage createFromParcel(Parcel parcel) {
      return new AcceptedMessage(parcel);
    }

    @Override public AcceptedMessage[] newArray(int i) {
      return new AcceptedMessage[i];
    }
  };

  public AcceptedMessage(Parcel parcel) {
    super(parcel);
  }

  public AcceptedMessage(byte[] bytes) {
    super(bytes);
  }

  /**
   * Throws a RuntimeException on every call. The only constructors build instances from bytes or a
   * parcel.
   */
  @Override public byte[] encode() {
    throw new RuntimeException();
  }
}
