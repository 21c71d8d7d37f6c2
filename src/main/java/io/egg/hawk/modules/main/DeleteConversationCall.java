/*
 * Backs the delete option of the conversation long-press menu. The conversation is fixed when
 * create is called, and call removes it from the chat client through the presenter's static
 * deleteConversation.
 */
package io.egg.hawk.modules.main;

import io.rong.imkit.model.UIConversation;

import rx.functions.Action0;

/**
 * Action0 holding one conversation. It needs no presenter because the action it triggers is
 * static.
 */
final class DeleteConversationCall implements Action0 {
  private final UIConversation conversation;

  private DeleteConversationCall(UIConversation conversation) {
    this.conversation = conversation;
  }

  public static Action0 create(UIConversation conversation) {
    return new DeleteConversationCall(conversation);
  }

  /**
   * Calls the static deleteConversation with the captured conversation.
   */
  @Override public void call() {
    ConversationListPresenter.deleteConversation(conversation);
  }
}
