// Stand-in for the analytics service the app reports to: it only writes the events to the log.
package io.egg.hawk.common.util;

import android.util.Log;

import io.egg.hawk.data.model.Gender;

public final class AnalyticsUtils {
  private static final String TAG = "Analytics";

  private AnalyticsUtils() {
  }

  public static void startAppsee() {
    Log.d(TAG, "session");
  }

  public static void logFirstPermission(String result) {
    Log.d(TAG, "first_permission " + result);
  }

  public static void logScanResult(String result, String message, String gender) {
    Log.d(TAG, "scan_result " + result + " " + message + " " + gender);
  }

  public static void logBlock(String gender, String targetGender) {
    Log.d(TAG, "block " + gender + " " + targetGender);
  }

  public static void logSignUp(String way, Gender gender, String avatar, String cameraPermission) {
    Log.d(TAG, "sign_up " + way + " " + gender + " " + avatar + " " + cameraPermission);
  }
}
