// Stand-in for the chat SDK (io.rong.imkit.widget.provider): camera plug-in, not the vendor's code.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends InputProvider.ExtendProvider {
  public CameraInputProvider(RongContext context) {
    super(context);
  }
}
