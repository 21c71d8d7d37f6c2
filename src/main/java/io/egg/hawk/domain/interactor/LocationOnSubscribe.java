/*
 * Turns an AMap location client into a stream of positions for NearbyPlaceInteractor. Each
 * subscription gets its own client, set up with the interactor's shared options and a
 * LocationListener that forwards good fixes. Unsubscribing runs stopLocation through
 * StopLocationAction.
 */
package io.egg.hawk.domain.interactor;

import android.location.Location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

class LocationOnSubscribe implements Observable.OnSubscribe<Location> {
    final NearbyPlaceInteractor interactor;

    LocationOnSubscribe(NearbyPlaceInteractor interactor) {
        this.interactor  = interactor;
    }

    /**
     * The client is stopped first, then the listener is removed, then the client is destroyed.
     */
    static void stopLocation(AMapLocationClient locationClient, AMapLocationListener locationListener) {
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.onDestroy();
    }

    @Override
    public void call(Subscriber<? super Location> subscriber) {
        final AMapLocationClient locationClient = new AMapLocationClient(interactor.context);
        locationClient.setLocationOption(interactor.locationOptions);
        LocationListener locationListener = new LocationListener(this, subscriber);
        // stop and release the client once the subscriber unsubscribes
        subscriber.add(Subscriptions.create(StopLocationAction.create(locationClient, locationListener)));
        // The teardown is attached before locating starts, so an unsubscribe at any later point
        // still releases the client.
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }
}
