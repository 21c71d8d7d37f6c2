package io.egg.hawk.modules.main;

import rx.functions.Action0;

/**
 * Action0 that calls logout on the presenter when invoked. It holds the presenter strongly until
 * the action is dropped.
 */
final class ActivityFinishCall implements Action0 {
  private final ConversationListPresenter presenter;

  private ActivityFinishCall(ConversationListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConversationListPresenter presenter) {
    return new ActivityFinishCall(presenter);
  }

  /**
   * Calls logout, not any finish method, despite the class name.
   */
  @Override public void call() {
    presenter.logout();
  }
}
