// Stand-in for the chat SDK (io.rong.imkit.widget.provider): chat input plug-in base, not the vendor's code.
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * An input plug-in of the conversation screen. The stand-in's input bar is text only: RongIM
 * accepts these providers and does not show them.
 */
public abstract class InputProvider {
  protected InputProvider(RongContext context) {
  }

  /** A plug-in shown behind the input bar's "more" button. */
  public abstract static class ExtendProvider extends InputProvider {
    protected ExtendProvider(RongContext context) {
      super(context);
    }
  }
}
