/*
 * Used by the conversation presenter when a chat token refresh fails. The presenter is captured
 * when create is called, and call starts its logout.
 */
package io.egg.hawk.modules.main;

import rx.functions.Action0;

/**
 * Action0 that calls logout on the presenter when invoked. It holds the presenter strongly until
 * the action is dropped.
 */
final class LogoutCall implements Action0 {
  private final ConversationListPresenter presenter;

  private LogoutCall(ConversationListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConversationListPresenter presenter) {
    return new LogoutCall(presenter);
  }

  @Override public void call() {
    presenter.logout();
  }
}
