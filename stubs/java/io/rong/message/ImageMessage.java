// Stand-in for the chat SDK (io.rong.message): image message, not the vendor's code.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** Wire form: {"remoteUri","thumUri"}; the local Uri stays on the sending device. */
@MessageTag(value = "RC:Image", flag = MessageTag.PERSISTED | MessageTag.COUNTED)
public class ImageMessage extends MessageContent {
  private Uri remoteUri;
  private Uri thumUri;

  public ImageMessage(byte[] data) {
    JSONObject json = json(data);
    remoteUri = uri(json.optString("remoteUri", null));
    thumUri = uri(json.optString("thumUri", null));
  }

  /** Always null: the stand-in only builds received images, which have no local copy. */
  public Uri getLocalUri() {
    return null;
  }

  public Uri getRemoteUri() {
    return remoteUri;
  }

  public Uri getThumUri() {
    return thumUri;
  }

  @Override public byte[] encode() {
    return bytes("remoteUri", remoteUri == null ? null : remoteUri.toString(),
        "thumUri", thumUri == null ? null : thumUri.toString());
  }
}
