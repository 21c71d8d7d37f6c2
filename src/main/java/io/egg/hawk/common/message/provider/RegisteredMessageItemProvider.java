/*
 * The chat SDK picks this provider for RegisteredMessage through its ProviderTag. It inflates
 * item_notice_message and shows the message's content as both the list summary and the bubble
 * text.
 */
package io.egg.hawk.common.message.provider;

import io.egg.hawk.R;
import io.egg.hawk.common.message.RegisteredMessage;
import io.rong.imkit.model.ProviderTag;

/**
 * Shows the server's scan-registered notice text in a chat.
 */
@ProviderTag(messageContent = RegisteredMessage.class)
public class RegisteredMessageItemProvider extends TextItemProvider<RegisteredMessage> {
  public RegisteredMessageItemProvider() {
    super(R.layout.item_notice_message);
  }

  @Override public CharSequence getContentSummary(RegisteredMessage content) {
    return content.getContent();
  }
}
