/*
 * Picasso transformation that paints the source through a clamped shader into a round rectangle on
 * a new bitmap of the same size, then recycles the source. Its key includes radius and margin, so
 * each setting gets its own cache entry.
 */
package io.egg.hawk.common.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the picture's corners with the given radius, inset by the given margin.
 */
public class RoundedTransform implements Transformation {
  private final int radius;
  private final int margin;

  public RoundedTransform(int radius, int margin) {
    this.radius = radius;
    this.margin = margin;
  }

  @Override public Bitmap transform(Bitmap source) {
    Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    // The shader is not shifted, so the margin crops the picture's edges instead of shrinking it.
    // A 200x100 source with margin 10 gets the rectangle 10,10 to 190,90, leaving a 10-pixel
    // transparent border.
    new Canvas(result).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
        source.getHeight() - margin), radius, radius, paint);
    source.recycle();
    return result;
  }

  @Override public String key() {
    return "rounded(" + radius + ", " + margin + ")";
  }
}
