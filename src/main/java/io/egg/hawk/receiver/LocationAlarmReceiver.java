/*
 * schedule sets a repeating wake-up alarm whose broadcast arrives at onReceive. Each broadcast
 * starts LocationUpdateService to take and report one location.
 */
package io.egg.hawk.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import io.egg.hawk.service.LocationUpdateService;

/**
 * Wakes the device at intervals to report its location.
 */
public class LocationAlarmReceiver extends BroadcastReceiver {
  public static final long PERIOD_MILLIS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

  /**
   * Sets the repeating alarm, replacing any earlier one.
   */
  public static void schedule(Context context) {
    // The same request code 0, the same explicit intent and FLAG_UPDATE_CURRENT reuse one
    // PendingIntent, so a new schedule replaces the old alarm. FLAG_IMMUTABLE exists only from API
    // 23.
    int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    PendingIntent operation = PendingIntent.getBroadcast(context, 0,
        new Intent(context, LocationAlarmReceiver.class), flags);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // The first alarm fires one period after the call, counted on the since-boot clock.
    alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
        SystemClock.elapsedRealtime() + PERIOD_MILLIS, PERIOD_MILLIS, operation);
  }

  @Override public void onReceive(Context context, Intent intent) {
    context.startService(new Intent(context, LocationUpdateService.class));
  }
}
