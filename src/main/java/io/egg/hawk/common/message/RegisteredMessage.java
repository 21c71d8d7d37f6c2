/*
 * Incoming message type registered under the tag "ScanRegisterNtf". It takes all of its byte and
 * parcel decoding from TextMessage.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

@MessageTag(flag = 3, value = "ScanRegisterNtf")
public class RegisteredMessage extends TextMessage {
  /**
   * Parcelable creator that rebuilds instances through the parcel constructor.
   */
  public static final Creator<RegisteredMessage> CREATOR = new Creator<RegisteredMessage>() {
    @Override public RegisteredMessage createFromParcel(Parcel parcel) {
      return new RegisteredMessage(parcel);
    }

    @Override public RegisteredMessage[] newArray(int i) {
      return new RegisteredMessage[i];
    }
  };

  public RegisteredMessage(Parcel parcel) {
    super(parcel);
  }

  public RegisteredMessage(byte[] bytes) {
    super(bytes);
  }

  /**
   * Throws a RuntimeException on every call. Instances come only from the byte or parcel
   * constructors.
   */
  @Override public byte[] encode() {
    throw new RuntimeException();
  }
}
