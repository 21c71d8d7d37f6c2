// Stand-in for the AMap location SDK's request options: not the vendor's code.
package com.amap.api.location;

public class AMapLocationClientOption {
  public enum AMapLocationMode {
    Battery_Saving, Device_Sensors, Hight_Accuracy
  }

  AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
  long interval = 2000;
  boolean once;

  public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
    this.mode = mode;
    return this;
  }

  public AMapLocationClientOption setInterval(long interval) {
    this.interval = interval;
    return this;
  }

  public AMapLocationClientOption setOnceLocation(boolean once) {
    this.once = once;
    return this;
  }

  /** Addresses are not looked up here. */
  public AMapLocationClientOption setNeedAddress(boolean needAddress) {
    return this;
  }

  /** Wi-Fi scans are left to the platform's network provider. */
  public AMapLocationClientOption setWifiActiveScan(boolean activeScan) {
    return this;
  }
}
