package io.egg.hawk.common.message.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.common.message.RegisteredMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Shows the server's scan-registered notice text in a chat.
 */
@ProviderTag(messageContent = RegisteredMessage.class)
public class RegisteredMessageItemProvider extends IContainerItemProvider.MessageProvider<RegisteredMessage> {
  @Override public View newView(Context context, ViewGroup group) {
    return LayoutInflater.from(context).inflate(R.layout.item_registered_message, group, false);
  }

  @Override public void bindView(View view, int position, RegisteredMessage content, Message message) {
    ((TextView) view.findViewById(R.id.tv_message)).setText(getContentSummary(content));
  }

  @Override public CharSequence getContentSummary(RegisteredMessage content) {
    return content.getContent();
  }
}
