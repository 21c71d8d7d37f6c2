/*
 * Completion action bound to one LogoutInteractor. When run it calls clearLocalState, which wipes
 * the session and opens the welcome screen.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Action0;

final class LogoutClearAction implements Action0 {
    private final LogoutInteractor interactor;

    private LogoutClearAction(LogoutInteractor interactor) {
        this.interactor = interactor;
    }

    public static Action0
    create(LogoutInteractor interactor) {
        return new LogoutClearAction(interactor);
    }


    @Override
    public void call() {
        interactor.clearLocalState();
    }
}
