/*
 * An ImageView that measures to the full width its parent offers and to a height that keeps the
 * drawable's aspect ratio, or to 0×0 when there is no drawable; if that calculation throws, it
 * falls back to ImageView's own measuring.
 */
package io.egg.hawk.common.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {

    public ScalableImageView(Context context) {
        super(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable d = getDrawable();

            if (d == null) {
                setMeasuredDimension(0, 0);
            } else {
                // Fill the width and keep the drawable's aspect ratio
                int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Multiplying before dividing keeps integer precision: width 1080 with a 400×300
                // drawable gives 1080 × 300 / 400 = 810. An intrinsic width of 0 throws
                // ArithmeticException, which the catch below turns into the default measure.
                int measuredHeight = measuredWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
