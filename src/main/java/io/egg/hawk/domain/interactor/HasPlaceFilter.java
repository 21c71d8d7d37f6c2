/*
 * Singleton filter predicate: it casts each item to Place and keeps it only when
 * NearbyPlaceInteractor.hasPlace finds it non-null.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Place;

import rx.functions.Func1;

final class HasPlaceFilter implements Func1 {

    private static final HasPlaceFilter INSTANCE = new HasPlaceFilter();

    private HasPlaceFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return NearbyPlaceInteractor.hasPlace((Place) o);
    }
}
