// Stand-in for the chat SDK (io.rong.common): logging helper, not the vendor's code.
package io.rong.common;

import android.util.Log;

public final class RLog {
  private RLog() {
  }

  public static void e(Object tag, String label, String message) {
    Log.e(tag == null ? "RLog" : tag.getClass().getSimpleName(), label + ": " + message);
  }
}
