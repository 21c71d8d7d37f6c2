/*
 * Copies the pixels out, runs pass along rows into a second array, runs it down columns back into
 * the first, and writes the result back. The bitmap must be mutable for setPixels.
 */
package io.egg.hawk.common.util;

import android.graphics.Bitmap;

/**
 * Blurs a mutable bitmap in place with a box blur, one horizontal and one vertical pass.
 */
public final class StackBlur {
  private StackBlur() {
  }

  public static void blur(Bitmap bitmap, int radius) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    int[] out = new int[w * h];
    pass(pixels, out, w, h, 1, w, radius);
    // Swapping count with lines and step with lineStep turns the row pass into a column pass,
    // because a step of w moves down one row.
    pass(out, pixels, h, w, w, 1, radius);
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
  }

  // Averages each line of `count` pixels (step apart) over a window of 2 * radius + 1.
  private static void pass(int[] in, int[] out, int count, int lines, int step, int lineStep, int radius) {
    for (int line = 0; line < lines; line++) {
      int base = line * lineStep;
      for (int i = 0; i < count; i++) {
        long a = 0, r = 0, g = 0, b = 0;
        int n = 0;
        // Windows are cut at the edges, not padded. With radius 1, pixel 0 averages pixels 0 and
        // 1, so n is 2. In the middle, red values 10, 20 and 60 give 90 / 3 = 30.
        for (int k = Math.max(0, i - radius); k <= Math.min(count - 1, i + radius); k++) {
          int c = in[base + k * step];
          // The unsigned shift keeps alpha in 0 to 255 despite the sign bit.
          a += c >>> 24;
          r += (c >> 16) & 0xff;
          g += (c >> 8) & 0xff;
          b += c & 0xff;
          n++;
        }
        out[base + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
      }
    }
  }
}
