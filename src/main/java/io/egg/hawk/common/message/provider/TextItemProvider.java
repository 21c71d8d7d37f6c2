/*
 * Base for the app's text-only message providers. newView inflates the subclass's layout without
 * attaching it to the parent, and bindView writes getContentSummary's text into tv_message, so the
 * list summary and the bubble always match. Every layout passed in must contain a TextView with id
 * tv_message.
 */
package io.egg.hawk.common.message.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.egg.hawk.R;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Shows a message's summary text in the given layout's tv_message.
 */
abstract class TextItemProvider<T extends MessageContent> extends IContainerItemProvider.MessageProvider<T> {
  private final int layoutId;

  TextItemProvider(int layoutId) {
    this.layoutId = layoutId;
  }

  @Override public View newView(Context context, ViewGroup group) {
    return LayoutInflater.from(context).inflate(layoutId, group, false);
  }

  @Override public void bindView(View view, int position, T content, Message message) {
    ((TextView) view.findViewById(R.id.tv_message)).setText(getContentSummary(content));
  }
}
