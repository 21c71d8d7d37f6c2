/*
 * Wraps a ConversationPresenter as an rx Action0 for an options dialog entry; call() runs
 * showReportDialog, which asks the user to confirm the report.
 */
package io.egg.hawk.modules.conversation;

final class ReportClickAction implements rx.functions.Action0 {
  private final ConversationPresenter presenter;

  private ReportClickAction(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action0 create(ConversationPresenter presenter) {
    return new ReportClickAction(presenter);
  }

  @Override public void call() {
    presenter.showReportDialog();
  }
}
