// Stand-in for the chat SDK (io.rong.imkit.widget.provider): the text input plug-in, not the vendor's code.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class TextInputProvider extends InputProvider {
  public TextInputProvider(RongContext context) {
    super(context);
  }
}
