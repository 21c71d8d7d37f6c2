/*
 * The chat SDK picks this provider for AcceptedMessage through its ProviderTag. It inflates
 * item_notice_message and shows the message's content as both the list summary and the bubble
 * text.
 */
package io.egg.hawk.common.message.provider;

import io.egg.hawk.R;
import io.egg.hawk.common.message.AcceptedMessage;
import io.rong.imkit.model.ProviderTag;

/**
 * Shows the server's friend-accepted notice text in a chat.
 */
@ProviderTag(messageContent = AcceptedMessage.class)
public class AcceptedMessageItemProvider extends TextItemProvider<AcceptedMessage> {
  public AcceptedMessageItemProvider() {
    super(R.layout.item_notice_message);
  }

  @Override public CharSequence getContentSummary(AcceptedMessage content) {
    return content.getContent();
  }
}
