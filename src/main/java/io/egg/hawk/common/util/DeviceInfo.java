/*
 * Reads the device's ANDROID_ID from Settings.Secure through the context's content resolver.
 */
package io.egg.hawk.common.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {
  /**
   * Static helper only.
   */
  private DeviceInfo() {
  }

  /**
   * The device's Android id; null on a device that has none.
   */
  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
