/*
 * Runs one location cycle per service life. onCreate injects the interactor, the stored coordinate
 * and the wake lock. onStartCommand holds the lock and asks for one high-accuracy location, and
 * onLocationChanged either stops or sends it. Every path ends in stopSelf, and onDestroy releases
 * the client, the interactor's subscription and the lock.
 */
package io.egg.hawk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.f2prateek.rx.preferences.Preference;

import io.egg.hawk.HawkApp;
import io.egg.hawk.data.model.Coordinate;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.SetLocationInteractor;

import javax.inject.Inject;

/**
 * Started by the location alarm: takes one location fix and reports it with the device id when
 * the device has moved since the last report.
 */
public class LocationUpdateService extends Service implements AMapLocationListener {
  /**
   * A move shorter than this is not reported.
   */
  public static final float MIN_DISTANCE_METERS = 100f;

  @Inject SetLocationInteractor updateLocation;
  @Inject Preference<Coordinate> coordinatePref;
  @Inject PowerManager.WakeLock wakeLock;

  /**
   * Null until the first start. A later start while a location is pending finds it set and does
   * nothing, so the lock is acquired once per service life.
   */
  private AMapLocationClient locationClient;

  @Override public void onCreate() {
    super.onCreate();
    ((HawkApp) getApplication()).getAppComponent().serviceComponent(new LocationModule()).inject(this);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (locationClient == null) {
      wakeLock.acquire();
      AMapLocationClientOption option = new AMapLocationClientOption();
      option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      option.setOnceLocation(true);
      locationClient = new AMapLocationClient(this);
      locationClient.setLocationOption(option);
      locationClient.setLocationListener(this);
      locationClient.startLocation();
    }
    // Not sticky: a killed service is not restarted, and the next alarm starts a fresh cycle.
    return START_NOT_STICKY;
  }

  @Override public void onLocationChanged(final AMapLocation location) {
    Coordinate last = coordinatePref.get();
    if (location == null || location.getErrorCode() != 0
        || (last != null && last.distanceTo(location) < MIN_DISTANCE_METERS)) {
      stopSelf();
      return;
    }
    updateLocation.setLocation((float) location.getLatitude(), (float) location.getLongitude(),
        new ApiSubscriber<Void>() {
          @Override public void onCompleted() {
            // The coordinate is saved only after the report completes, so after a failed report
            // the next location is compared with the older position.
            coordinatePref.set(Coordinate.create(location));
            stopSelf();
          }

          @Override public void onError(Throwable e) {
            stopSelf();
          }
        });
  }

  @Override public void onDestroy() {
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.unRegisterLocationListener(this);
      locationClient.onDestroy();
    }
    updateLocation.unsubscribe();
    if (wakeLock.isHeld()) {
      wakeLock.release();
    }
    super.onDestroy();
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
