/*
 * onNext action bound to one InitialDataInteractor. It casts the item to InitialData and calls
 * saveInitialData; an exception thrown there becomes a stream error and triggers
 * InitialDataErrorAction.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.InitialData;

import rx.functions.Action1;

final class SaveInitialDataAction implements Action1 {
    private final InitialDataInteractor interactor;

    private SaveInitialDataAction(InitialDataInteractor interactor) {
        this.interactor = interactor;
    }

    public static Action1
    create(InitialDataInteractor interactor) {
        return new SaveInitialDataAction(interactor);
    }


    @Override
    public void call(Object o) {
        interactor.saveInitialData((InitialData) o);
    }
}
