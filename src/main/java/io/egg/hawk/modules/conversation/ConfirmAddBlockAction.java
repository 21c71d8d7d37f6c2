/*
 * Wraps a ConversationPresenter as an Rx Action0, so that invoking the action later runs the
 * presenter's confirmAddBlock with no arguments.
 */
package io.egg.hawk.modules.conversation;

import rx.functions.Action0;

final class ConfirmAddBlockAction implements Action0 {
  private final ConversationPresenter presenter;

  private ConfirmAddBlockAction(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConversationPresenter presenter) {
    return new ConfirmAddBlockAction(presenter);
  }

  @Override
  public void call() {
    presenter.confirmAddBlock();
  }
}
