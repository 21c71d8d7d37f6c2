// Stand-in for the chat SDK (io.rong.message): voice message, not the vendor's code.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** Wire form: {"uri"}. */
@MessageTag(value = "RC:Voice", flag = MessageTag.PERSISTED | MessageTag.COUNTED)
public class VoiceMessage extends MessageContent {
  private final Uri uri;

  public VoiceMessage(byte[] data) {
    // Keeps only the uri; the SDK's voice message also carries a duration.
    uri = uri(json(data).optString("uri", null));
  }

  public Uri getUri() {
    return uri;
  }

  @Override public byte[] encode() {
    return bytes("uri", uri == null ? null : uri.toString());
  }
}
