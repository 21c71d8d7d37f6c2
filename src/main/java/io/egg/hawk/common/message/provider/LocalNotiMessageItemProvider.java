/*
 * The chat SDK picks this provider for LocalNotiMessage through its ProviderTag. It inflates
 * item_notice_message and shows getMessage's text as both the list summary and the bubble text.
 */
package io.egg.hawk.common.message.provider;

import io.egg.hawk.R;
import io.egg.hawk.common.message.LocalNotiMessage;
import io.rong.imkit.model.ProviderTag;

/**
 * Shows a local notice (e.g. the accepted-friend notice) in a chat.
 */
@ProviderTag(messageContent = LocalNotiMessage.class)
public class LocalNotiMessageItemProvider extends TextItemProvider<LocalNotiMessage> {
  public LocalNotiMessageItemProvider() {
    super(R.layout.item_notice_message);
  }

  @Override public CharSequence getContentSummary(LocalNotiMessage content) {
    return content.getMessage();
  }
}
