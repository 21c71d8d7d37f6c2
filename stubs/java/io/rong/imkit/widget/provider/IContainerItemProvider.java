// Stand-in for the chat SDK (io.rong.imkit.widget.provider): chat item drawers, not the vendor's code.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
  /**
   * Draws one content type in the chat list and summarises it for the conversation list.
   * Subclasses carry @ProviderTag(messageContent = X.class); RongIM.registerMessageTemplate adds them.
   */
  abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
    public abstract View newView(Context context, ViewGroup group);

    public abstract void bindView(View view, int position, T content, Message message);

    public abstract CharSequence getContentSummary(T content);
  }
}
