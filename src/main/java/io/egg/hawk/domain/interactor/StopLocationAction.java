/*
 * Zero-argument teardown that holds one location client and its listener and, when run, passes
 * them to LocationOnSubscribe.stopLocation. LocationOnSubscribe wraps it in a Subscription added
 * to the subscriber, so it runs when that subscriber unsubscribes.
 */
package io.egg.hawk.domain.interactor;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import rx.functions.Action0;

final class StopLocationAction implements Action0 {

    private final AMapLocationClient locationClient;
    private final AMapLocationListener listener;

    private StopLocationAction(AMapLocationClient locationClient, AMapLocationListener listener) {
        this.locationClient = locationClient;
        this.listener = listener;
    }

    public static Action0
    create(AMapLocationClient locationClient, AMapLocationListener listener) {
        return new StopLocationAction(locationClient, listener);
    }


    @Override
    public void call() {
        LocationOnSubscribe.stopLocation(locationClient, listener);
    }
}
