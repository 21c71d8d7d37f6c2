/*
 * Captures an InitialDataInteractor and its InitialData when created, because an Action0 receives
 * no arguments. When run, here by dbHelper.runInTransaction, it calls saveRelations with that
 * captured data.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.InitialData;

import rx.functions.Action0;

final class SaveRelationsAction implements Action0 {

    private final InitialDataInteractor interactor;
    private final InitialData data;

    private SaveRelationsAction(InitialDataInteractor interactor, InitialData data) {
        this.interactor = interactor;
        this.data = data;
    }

    public static Action0
    create(InitialDataInteractor interactor, InitialData data) {
        return new SaveRelationsAction(interactor, data);
    }


    @Override
    public void call() {
        interactor.saveRelations(data);
    }
}
