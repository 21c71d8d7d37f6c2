package io.egg.hawk.domain.interactor;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import rx.Subscriber;

/**
 * Passes a position on only when getErrorCode() returns 0 and drops the rest. It never completes or fails the
 * stream.
 */
class LocationListener implements AMapLocationListener {

    final LocationOnSubscribe locationOnSubscribe;
    final Subscriber subscriber;

    LocationListener(LocationOnSubscribe locationOnSubscribe, Subscriber subscriber) {
        this.locationOnSubscribe = locationOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() == 0) {
            subscriber.onNext(location);
        }
    }
}
