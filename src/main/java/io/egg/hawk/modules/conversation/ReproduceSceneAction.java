/*
 * Wraps a ConversationPresenter as an Rx Action0, so that invoking the action later runs the
 * presenter's reproduceScene with no arguments.
 */
package io.egg.hawk.modules.conversation;

import rx.functions.Action0;

final class ReproduceSceneAction implements Action0 {
  private final ConversationPresenter presenter;

  private ReproduceSceneAction(ConversationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConversationPresenter presenter) {
    return new ReproduceSceneAction(presenter);
  }

  @Override
  public void call() {
    presenter.reproduceScene();
  }
}
