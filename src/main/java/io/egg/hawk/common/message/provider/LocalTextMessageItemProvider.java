/*
 * The chat SDK picks this provider for LocalTextMessage through its ProviderTag. It inflates
 * item_local_text_message and shows the message's content as both the list summary and the bubble
 * text.
 */
package io.egg.hawk.common.message.provider;

import io.egg.hawk.R;
import io.egg.hawk.common.message.LocalTextMessage;
import io.rong.imkit.model.ProviderTag;

/**
 * Shows the locally inserted greeting text in a chat.
 */
@ProviderTag(messageContent = LocalTextMessage.class)
public class LocalTextMessageItemProvider extends TextItemProvider<LocalTextMessage> {
  public LocalTextMessageItemProvider() {
    super(R.layout.item_local_text_message);
  }

  @Override public CharSequence getContentSummary(LocalTextMessage content) {
    return content.getContent();
  }
}
