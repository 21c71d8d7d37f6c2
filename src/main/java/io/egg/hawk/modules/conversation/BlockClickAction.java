/*
 * Wraps a ConversationPresenter as an rx Action0 for an options dialog entry; call() runs
 * confirmBlockAction, which acts on the block label the dialog last chose.
 */
package io.egg.hawk.modules.conversation;

final class BlockClickAction implements rx.functions.Action0 {
  private final ConversationPresenter presenter;

  private BlockClickAction(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action0 create(ConversationPresenter presenter) {
    return new BlockClickAction(presenter);
  }

  @Override public void call() {
    presenter.confirmBlockAction();
  }
}
