// Stand-in for the face tracker's image helpers (com.cv.faceapi.CvUtils): plain YUV to RGB, not the vendor's code.
package com.cv.faceapi;

import android.graphics.Bitmap;

public final class CvUtils {

  private CvUtils() {
  }

  /**
   * Converts an NV21 frame (Y plane, then interleaved V/U at half resolution) with the BT.601
   * integer formulas.
   *
   * @return a new mutable ARGB_8888 bitmap of width x height; the caller recycles it
   */
  public static Bitmap NV21ToRGBABitmap(byte[] nv21, int width, int height) {
    int[] argb = new int[width * height];
    int frameSize = width * height;
    for (int y = 0; y < height; y++) {
      int uvRow = frameSize + (y >> 1) * width;
      for (int x = 0; x < width; x++) {
        int c = (nv21[y * width + x] & 0xff) - 16;
        int uv = uvRow + (x & ~1);
        int d = (nv21[uv + 1] & 0xff) - 128;
        int e = (nv21[uv] & 0xff) - 128;
        int c298 = 298 * Math.max(c, 0);
        int r = clamp((c298 + 409 * e + 128) >> 8);
        int g = clamp((c298 - 100 * d - 208 * e + 128) >> 8);
        int b = clamp((c298 + 516 * d + 128) >> 8);
        argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(argb, 0, width, 0, 0, width, height);
    return bitmap;
  }

  private static int clamp(int value) {
    return value < 0 ? 0 : (value > 255 ? 255 : value);
  }
}
