/*
 * Singleton onNext action. It casts the item to Void and calls LogoutInteractor.logoutChat, which
 * logs out of the Rong IM client.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

final class LogoutChatAction implements Action1 {
    private static final LogoutChatAction INSTANCE = new LogoutChatAction();

    private LogoutChatAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LogoutInteractor.logoutChat((Void) o);
    }
}
