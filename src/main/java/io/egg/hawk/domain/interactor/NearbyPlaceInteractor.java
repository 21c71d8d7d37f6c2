/*
 * Streams the place near the device's current position, starting from the last stored place.
 * buildPlaceObservable subscribes a LocationOnSubscribe and switchMaps each fix through
 * LocatePlaceFunc to fetchPlace. It then prepends the stored place, writes every emitted place
 * back to placeStore and drops nulls with HasPlaceFilter. context and locationOptions are
 * package-visible so that LocationOnSubscribe can build its client from them.
 */
package io.egg.hawk.domain.interactor;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocationClientOption;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class NearbyPlaceInteractor extends UseCase<Place> {

    Context context;
    final AMapLocationClientOption locationOptions;
    private ApiService placeApi;
    private com.f2prateek.rx.preferences.Preference<Place> placeStore;

    @Inject protected NearbyPlaceInteractor(Context context, ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            ApiService apiService,
                                            com.f2prateek.rx.preferences.Preference<Place> placeStore) {
        super(threadExecutor, postExecutionThread);
        this.context = context;
        this.placeStore = placeStore;
        this.placeApi = apiService;
        // Built once and shared by every location client this interactor creates. The value passed
        // to setInterval() is 2 * 60 * 1000 = 120000, against 1 * 1000 = 1000 in ImageIdentifyInteractor.
        locationOptions = new AMapLocationClientOption();
        locationOptions.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOptions.setNeedAddress(false);
        locationOptions.setOnceLocation(false);
        locationOptions.setWifiActiveScan(true);
        locationOptions.setInterval(2 * 60 * 1000L);
    }

    /**
     * Latitude comes before longitude here, each narrowed to float. The request is subscribed on
     * getExecutorScheduler().
     */
    Observable fetchPlace(Location location) {
        return placeApi.locatePlace((float) location.getLatitude(), (float) location.getLongitude())
                .subscribeOn(getExecutorScheduler());
    }

    /**
     * Returns a Boolean so it can serve as a Func1 filter result; true for any non-null place.
     */
    static Boolean hasPlace(Place place) {
        return place != null;
    }

    /**
     * placeStore.get() is read once, when execute builds the chain. Because doOnNext comes before
     * filter, a null stored place or a null API result is also written to placeStore before it is
     * dropped. switchMap cancels a lookup still in progress when a newer fix arrives.
     */
    private Observable<Place> buildPlaceObservable() {
        return locationObservable()
                .switchMap(LocatePlaceFunc.create(this))
                .startWith(placeStore.get())
                .doOnNext(PlaceStoreAction.create(placeStore))
                .filter(HasPlaceFilter.getInstance());
    }

    private Observable<Location> locationObservable() {
        return Observable.create(new LocationOnSubscribe(this));
    }

    public void execute(Subscriber<Place> subscriber) {
        execute(buildPlaceObservable(), subscriber);
    }

}
