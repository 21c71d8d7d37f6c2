// Stand-in for the AMap location SDK: a platform Location with an error code, not the vendor's code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
  /** No location provider is enabled. */
  public static final int ERROR_CODE_FAILURE_LOCATION = 4;
  /** The app lacks the location permission. */
  public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

  private int errorCode;

  public AMapLocation(Location location) {
    super(location);
  }

  AMapLocation(int errorCode) {
    super("none");
    this.errorCode = errorCode;
  }

  /** 0 when the location is valid. */
  public int getErrorCode() {
    return errorCode;
  }
}
