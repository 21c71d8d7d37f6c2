// Stand-in for the liveness SDK's file helper (util.DataController): not the vendor's code.
package com.sensetime.stlivenesslibrary.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class DataController {

  /**
   * The liveness SDK's work directory on external storage.
   */
  public static final String SDCARD_STORAGE_PATH =
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/sensetime/liveness";

  private DataController() {
  }

  /**
   * Deletes everything inside the directory at path, keeping the directory itself. A missing
   * directory is left alone.
   */
  public static void deleteFiles(String path) {
    if (path == null) {
      return;
    }
    File[] children = new File(path).listFiles();
    if (children == null) {
      return;
    }
    for (File child : children) {
      if (child.isDirectory() && !isLink(child)) {
        deleteFiles(child.getPath());
      }
      child.delete();
    }
  }

  /**
   * A symbolic link is deleted itself; what it points to is left alone.
   */
  private static boolean isLink(File file) {
    try {
      File inCanonicalParent = new File(file.getParentFile().getCanonicalFile(), file.getName());
      return !inCanonicalParent.getCanonicalFile().equals(inCanonicalParent.getAbsoluteFile());
    } catch (IOException e) {
      return true;
    }
  }
}
