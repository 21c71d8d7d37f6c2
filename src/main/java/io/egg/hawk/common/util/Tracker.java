/*
 * Keeps string values in one private SharedPreferences file. put writes in the background with
 * apply, and get returns defaultValue for a key that was never written.
 */
package io.egg.hawk.common.util;

import android.content.Context;

/**
 * Remembers values about the user's way through sign-up, for the analytics sent at its end.
 */
public final class Tracker {
  private static final String PREFS = "tracker";

  private Tracker() {
  }

  /**
   * Because apply updates the in-memory copy at once, a get right after put in the same process
   * already sees the new value.
   */
  public static void put(Context context, String key, String value) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  public static String get(Context context, String key, String defaultValue) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
  }
}
