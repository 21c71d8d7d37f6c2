package io.egg.hawk.common.message.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.egg.hawk.R;
import io.egg.hawk.common.message.LocalNotiMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Shows a local notice (e.g. the accepted-friend notice) in a chat.
 */
@ProviderTag(messageContent = LocalNotiMessage.class)
public class LocalNotiMessageItemProvider extends IContainerItemProvider.MessageProvider<LocalNotiMessage> {
  @Override public View newView(Context context, ViewGroup group) {
    return LayoutInflater.from(context).inflate(R.layout.item_local_noti_message, group, false);
  }

  @Override public void bindView(View view, int position, LocalNotiMessage content, Message message) {
    ((TextView) view.findViewById(R.id.tv_message)).setText(getContentSummary(content));
  }

  @Override public CharSequence getContentSummary(LocalNotiMessage content) {
    return content.getMessage();
  }
}
