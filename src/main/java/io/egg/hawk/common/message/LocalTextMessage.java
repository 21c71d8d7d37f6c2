/*
 * TextMessage subtype for text that goes only into the local chat store. The Parcel and byte
 * constructors let the chat SDK rebuild it from a parcel or from stored bytes, and CREATOR meets
 * Android's Parcelable contract. obtain is the way to build one from text.
 */
package io.egg.hawk.common.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.TextMessage;

/**
 * A text message that is only inserted locally (the friend greeting), never sent. It has its own
 * tag so it gets its own item provider.
 */
@MessageTag(flag = 3, value = "HAWK:localTextMessage")
public class LocalTextMessage extends TextMessage {
  public static final Creator<LocalTextMessage> CREATOR = new Creator<LocalTextMessage>() {
    @Override public LocalTextMessage createFromParcel(Parcel parcel) {
      return new LocalTextMessage(parcel);
    }

    @Override public LocalTextMessage[] newArray(int i) {
      return new LocalTextMessage[i];
    }
  };

  protected LocalTextMessage() {
  }

  public LocalTextMessage(Parcel parcel) {
    super(parcel);
  }

  public LocalTextMessage(byte[] bytes) {
    super(bytes);
  }

  public static LocalTextMessage obtain(String text) {
    LocalTextMessage message = new LocalTextMessage();
    message.setContent(text);
    return message;
  }
}
