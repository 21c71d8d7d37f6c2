/*
 * Error callback bound to one InitialDataInteractor. It casts the item to Throwable and passes it
 * to onInitialDataError, which clears the local session.
 */
package io.egg.hawk.domain.interactor;

import rx.functions.Action1;

final class InitialDataErrorAction implements Action1 {

    private final InitialDataInteractor interactor;

    private InitialDataErrorAction(InitialDataInteractor interactor) {
        this.interactor = interactor;
    }

    public static Action1
    create(InitialDataInteractor interactor) {
        return new InitialDataErrorAction(interactor);
    }


    @Override
    public void call(Object o) {
        interactor.onInitialDataError((Throwable) o);
    }
}
