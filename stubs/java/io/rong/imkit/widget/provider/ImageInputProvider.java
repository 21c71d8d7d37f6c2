// Stand-in for the chat SDK (io.rong.imkit.widget.provider): image picker plug-in, not the vendor's code.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends InputProvider.ExtendProvider {
  public ImageInputProvider(RongContext context) {
    super(context);
  }
}
