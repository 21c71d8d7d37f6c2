/*
 * Gets one location fix and then sends an image, a rectangle and that fix to api.identifyFace. The
 * constructor builds the location options once. Each identify call creates a fresh
 * AMapLocationClient with those options, attaches a listener and starts locating. On its first
 * callback the listener tears the client down. It then either hands the identifyFace observable to
 * the inherited execute or sends an error to the subscriber.
 */
package io.egg.hawk.domain.interactor;

import android.content.Context;
import android.graphics.RectF;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.api.internal.response.IdentificationResult;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ImageIdentifyInteractor extends UseCase<IdentificationResult> {
    private final AMapLocationClientOption locationOptions;
    private ApiService api;
    private Context context;

    @Inject protected ImageIdentifyInteractor(
            Context context,
            ApiService apiService,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.api = apiService;
        this.context = context;
        // These options differ from NearbyPlaceInteractor: setOnceLocation(true) here against
        // setOnceLocation(false) there, and 1 * 1000 = 1000 passed to setInterval() against 120000.
        locationOptions = new AMapLocationClientOption();
        locationOptions.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOptions.setNeedAddress(false);
        locationOptions.setOnceLocation(true);
        locationOptions.setWifiActiveScan(true);
        locationOptions.setInterval(1 * 1000L);
    }

    public void identify(final byte[] imageBytes,
                         final RectF rect,
                         final Subscriber<IdentificationResult> subscriber) {
        // A new client is made on every call, and only the listener below stops and destroys it.
        final AMapLocationClient locationClient = new AMapLocationClient(this.context);
        locationClient.setLocationOption(locationOptions);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // stopLocation() and onDestroy() run before the result is checked, so they run whatever the outcome.
                locationClient.stopLocation();
                locationClient.onDestroy();
                if (aMapLocation.getErrorCode() == 0) {
                    // Coordinates are narrowed from double to float. Near longitude 116 the float
                    // step is 2^-17, about 0.0000076 degrees. Here longitude goes first, the
                    // reverse of the order used in NearbyPlaceInteractor.fetchPlace.
                    final float longitude = (float) aMapLocation.getLongitude();
                    final float latitude = (float) aMapLocation.getLatitude();
                    execute(
                            api.identifyFace(longitude, latitude, rect, imageBytes),
                            subscriber);
                } else {
                    // A non-zero error code becomes a bare RuntimeException with no message. It is
                    // delivered straight to the subscriber rather than through the inherited
                    // execute.
                    Observable.<IdentificationResult>error(new RuntimeException()).subscribe(subscriber);
                }
            }
        });
        // The fix arrives later on the listener, so identify returns before any request is made.
        locationClient.startLocation();

    }

}
