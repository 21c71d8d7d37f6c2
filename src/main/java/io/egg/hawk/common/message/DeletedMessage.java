/*
 * Incoming message type registered under the tag "DeleteFriend". It relies entirely on TextMessage
 * for decoding from bytes or a parcel.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

@MessageTag(flag = 0, value = "DeleteFriend")
public class DeletedMessage extends TextMessage {
  /**
   * Parcelable creator that delegates to the parcel constructor.
   */
  public static final Creator<DeletedMessage> CREATOR = new Creator<DeletedMessage>() {
    @Override
    public DeletedMessage createFromParcel(Parcel parcel) {
      return new DeletedMessage(parcel);
    }

    @Override
    public DeletedMessage[] newArray(int i) {
      return new DeletedMessage[i];
    }
  };

  public DeletedMessage(Parcel parcel) {
    super(parcel);
  }

  public DeletedMessage(byte[] bytes) {
    super(bytes);
  }

  /**
   * encode throws a RuntimeException on every call, so this type is only ever decoded, never
   * serialized back.
   */
  @Override
  public byte[] encode() {
    throw new RuntimeException();
  }
}
