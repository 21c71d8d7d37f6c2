// Stand-in for the face tracker's face result (com.cv.faceapi.CvFace21): not the vendor's code.
package com.cv.faceapi;

import android.graphics.Rect;

/**
 * One tracked face: its id, stable across the frames of one tracker, and its box in the
 * unrotated frame.
 */
public class CvFace21 {
  public int ID;

  private final Rect rect;

  CvFace21(int id, Rect rect) {
    this.ID = id;
    this.rect = new Rect(rect);
  }

  public Rect getRect() {
    return new Rect(rect);
  }
}
