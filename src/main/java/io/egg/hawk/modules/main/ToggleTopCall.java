/*
 * Backs the pin or unpin option of the conversation long-press menu. toggleTop reads the
 * conversation's pin flag only when call runs, so the action flips whatever state that captured
 * object holds at that moment, not necessarily the state shown when the menu was built.
 */
package io.egg.hawk.modules.main;

import io.rong.imkit.model.UIConversation;

import rx.functions.Action0;

/**
 * Action0 bound to one conversation. It keeps the presenter and conversation from creation time,
 * so a later run acts on that same conversation.
 */
final class ToggleTopCall implements Action0 {
  private final ConversationListPresenter target;
  private final UIConversation conversation;

  private ToggleTopCall(ConversationListPresenter target, UIConversation conversation) {
    this.target = target;
    this.conversation = conversation;
  }

  public static Action0 create(ConversationListPresenter target, UIConversation conversation) {
    return new ToggleTopCall(target, conversation);
  }

  /**
   * Runs toggleTop on the captured conversation.
   */
  @Override public void call() {
    target.toggleTop(conversation);
  }
}
