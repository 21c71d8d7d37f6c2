/*
 * Wraps a ConversationPresenter as an Rx Action0, so that invoking the action later runs the
 * presenter's confirmReport with no arguments.
 */
package io.egg.hawk.modules.conversation;

import rx.functions.Action0;

final class ConfirmReportAction implements Action0 {
  private final ConversationPresenter presenter;

  private ConfirmReportAction(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConversationPresenter presenter) {
    return new ConfirmReportAction(presenter);
  }

  @Override
  public void call() {
    presenter.confirmReport();
  }
}
