// Stand-in for the AMap location SDK (the vendor's SDK gives no fix off its servers): not the vendor's code.
package com.amap.api.location;

public interface AMapLocationListener {
  void onLocationChanged(AMapLocation location);
}
