/*
 * onNext action bound to one preference. It casts each item to Place and stores it, null included,
 * because NearbyPlaceInteractor runs it before its null filter.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Place;

import rx.functions.Action1;

final class PlaceStoreAction implements Action1 {

    private final com.f2prateek.rx.preferences.Preference placeStore;

    private PlaceStoreAction(com.f2prateek.rx.preferences.Preference placeStore) {
        this.placeStore = placeStore;
    }

    public static Action1
    create(com.f2prateek.rx.preferences.Preference placeStore) {
        return new PlaceStoreAction(placeStore);
    }


    @Override
    public void call(Object o) {
        this.placeStore.set((Place) o);
    }
}
