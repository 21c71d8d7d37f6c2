// Stand-in for the AMap location SDK's client: reads the platform's LocationManager, not the vendor's code.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Delivers fixes from the best enabled platform provider: the last known one at once, then the
 * updates at the requested interval, or a single fix when the option asks for one.
 */
public class AMapLocationClient {
  private final LocationManager locationManager;
  private AMapLocationClientOption option = new AMapLocationClientOption();
  private AMapLocationListener listener;
  private boolean started;

  private final LocationListener platformListener = new LocationListener() {
    @Override public void onLocationChanged(Location location) {
      deliver(new AMapLocation(location));
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override public void onProviderEnabled(String provider) {
    }

    @Override public void onProviderDisabled(String provider) {
    }
  };

  public AMapLocationClient(Context context) {
    locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
  }

  public void setLocationOption(AMapLocationClientOption option) {
    this.option = option;
  }

  public void setLocationListener(AMapLocationListener listener) {
    this.listener = listener;
  }

  public void unRegisterLocationListener(AMapLocationListener listener) {
    if (this.listener == listener) {
      this.listener = null;
    }
  }

  public void startLocation() {
    String provider = option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors
        ? LocationManager.GPS_PROVIDER : bestProvider();
    if (provider == null) {
      deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION));
      return;
    }
    try {
      // started is set before the last known fix is delivered. With the once option, a valid fix
      // calls stopLocation, which clears started, so the check below then skips
      // requestLocationUpdates.
      started = true;
      Location last = locationManager.getLastKnownLocation(provider);
      if (last != null) {
        deliver(new AMapLocation(last));
      }
      if (started) {
        locationManager.requestLocationUpdates(provider, option.interval, 0, platformListener, Looper.getMainLooper());
      }
    } catch (SecurityException e) {
      deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
    }
  }

  public void stopLocation() {
    started = false;
    locationManager.removeUpdates(platformListener);
  }

  public void onDestroy() {
    stopLocation();
    listener = null;
  }

  private String bestProvider() {
    for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
      if (locationManager.isProviderEnabled(provider)) {
        return provider;
      }
    }
    return null;
  }

  private void deliver(AMapLocation location) {
    if (option.once && location.getErrorCode() == 0) {
      stopLocation();
    }
    if (listener != null) {
      listener.onLocationChanged(location);
    }
  }
}
