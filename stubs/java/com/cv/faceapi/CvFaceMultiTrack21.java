// Stand-in for the face tracker (com.cv.faceapi.CvFaceMultiTrack21): a luminance-difference finder, not the vendor's code.
package com.cv.faceapi;

import android.graphics.Rect;

/**
 * Finds at most one "face" per NV21 frame: the bounding box of the pixels whose luminance differs
 * clearly from the mean luminance of the frame's border. A box that overlaps the previous frame's
 * box keeps its id; otherwise it gets a new one.
 */
public class CvFaceMultiTrack21 {
  /** Luminance difference from the border mean that marks a pixel as foreground. */
  private static final int THRESHOLD = 40;
  /** Fewer foreground pixels than this (and than 1/1000 of the frame) is noise. */
  private static final int MIN_PIXELS = 16;

  private Rect lastRect;
  private int lastId;
  private int nextId = 1;

  /**
   * @param nv21 an NV21 frame of width x height
   * @param direction device orientation in quarter turns; the pixel method does not need it
   * @return the face found, in unrotated frame coordinates, or null when there is none
   */
  public CvFace21[] track(byte[] nv21, int direction, int width, int height) {
    if (nv21 == null || width <= 2 || height <= 2 || nv21.length < width * height) {
      return null;
    }
    long borderSum = 0;
    for (int x = 0; x < width; x++) {
      borderSum += luma(nv21, x) + luma(nv21, (height - 1) * width + x);
    }
    for (int y = 1; y < height - 1; y++) {
      borderSum += luma(nv21, y * width) + luma(nv21, y * width + width - 1);
    }
    int borderMean = (int) (borderSum / (2L * width + 2L * (height - 2)));

    int left = width;
    int top = height;
    int right = -1;
    int bottom = -1;
    int count = 0;
    for (int y = 0; y < height; y++) {
      int row = y * width;
      for (int x = 0; x < width; x++) {
        if (Math.abs(luma(nv21, row + x) - borderMean) > THRESHOLD) {
          count++;
          if (x < left) left = x;
          if (x > right) right = x;
          if (y < top) top = y;
          if (y > bottom) bottom = y;
        }
      }
    }
    if (count < Math.max(MIN_PIXELS, width * height / 1000)) {
      lastRect = null;
      return null;
    }

    Rect rect = new Rect(left, top, right + 1, bottom + 1);
    if (lastRect == null || !Rect.intersects(lastRect, rect)) {
      lastId = nextId++;
    }
    lastRect = rect;
    return new CvFace21[] {new CvFace21(lastId, rect)};
  }

  private static int luma(byte[] nv21, int index) {
    return nv21[index] & 0xff;
  }
}
