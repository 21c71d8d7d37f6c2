package io.egg.hawk.common.message.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.common.message.AcceptedMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Shows the server's friend-accepted notice text in a chat.
 */
@ProviderTag(messageContent = AcceptedMessage.class)
public class AcceptedMessageItemProvider extends IContainerItemProvider.MessageProvider<AcceptedMessage> {
  @Override public View newView(Context context, ViewGroup group) {
    return LayoutInflater.from(context).inflate(R.layout.item_accepted_message, group, false);
  }

  @Override public void bindView(View view, int position, AcceptedMessage content, Message message) {
    ((TextView) view.findViewById(R.id.tv_message)).setText(getContentSummary(content));
  }

  @Override public CharSequence getContentSummary(AcceptedMessage content) {
    return content.getContent();
  }
}
