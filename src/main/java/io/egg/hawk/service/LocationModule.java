/*
 * Builds the location service's dependencies in two chains. One is the private location_prefs
 * file, an Rx wrapper on it, and from that a Coordinate preference stored through Moshi. The other
 * is the PowerManager, from which a partial wake lock is made. Each method is called by its own
 * provide factory.
 */
package io.egg.hawk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import io.egg.hawk.data.model.Coordinate;
import io.egg.hawk.data.preference.MoshiPreferenceAdapter;

/**
 * What the background location update needs: the last reported coordinate and a wake lock.
 */
public class LocationModule {

  SharedPreferences provideSharedPreferences(Context context) {
    return context.getSharedPreferences("location_prefs", Context.MODE_PRIVATE);
  }

  RxSharedPreferences provideRxSharedPreferences(SharedPreferences prefs) {
    return RxSharedPreferences.create(prefs);
  }

  Preference<Coordinate> provideCoordinatePref(RxSharedPreferences prefs, Moshi moshi) {
    return prefs.getObject("coordinate_pref", new MoshiPreferenceAdapter<>(moshi, Coordinate.class));
  }

  PowerManager providePowerManager(Context context) {
    return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
  }

  PowerManager.WakeLock providePowerManagerWakeLock(PowerManager powerManager) {
    // A partial wake lock keeps the CPU running with the screen off; the tag only labels the lock.
    return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hawk:location");
  }
}
