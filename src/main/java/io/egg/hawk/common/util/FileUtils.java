/*
 * Picks a private storage folder. getExternalFilesDir(null) returns null when shared storage is
 * not mounted, and that null triggers the internal fallback.
 */
package io.egg.hawk.common.util;

import android.content.Context;

import java.io.File;

public final class FileUtils {
  private FileUtils() {
  }

  /**
   * The app's own storage folder: external when mounted, else internal.
   */
  public static File getStorageDir(Context context) {
    File dir = context.getExternalFilesDir(null);
    return dir != null ? dir : context.getFilesDir();
  }
}
