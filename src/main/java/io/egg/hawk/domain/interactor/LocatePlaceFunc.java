/*
 * switchMap function for NearbyPlaceInteractor. It casts each position to android Location and
 * returns the place lookup observable that fetchPlace builds for those coordinates.
 */
package io.egg.hawk.domain.interactor;

import android.location.Location;

import rx.functions.Func1;

final class LocatePlaceFunc implements Func1 {

    private final NearbyPlaceInteractor interactor;

    private LocatePlaceFunc(NearbyPlaceInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1
    create(NearbyPlaceInteractor interactor) {
        return new LocatePlaceFunc(interactor);
    }


    @Override
    public Object call(Object o) {
        return interactor.fetchPlace((Location) o);
    }
}
