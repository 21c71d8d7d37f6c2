/*
 * switchMap function for LoginInteractor. It casts each login result to InitialData and returns
 * the save observable built by loadInitialData.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.InitialData;

import rx.functions.Func1;

final class LoadInitialDataFunc implements Func1 {
    private final LoginInteractor interactor;

    private LoadInitialDataFunc(LoginInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1
    create(LoginInteractor interactor) {
        return new LoadInitialDataFunc(interactor);
    }


    @Override
    public Object call(Object o) {
        return interactor.loadInitialData((InitialData) o);
    }
}
