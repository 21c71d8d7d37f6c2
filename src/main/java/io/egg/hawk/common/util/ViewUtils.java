/*
 * Null-tolerant helpers that set a view's visibility, alpha or elevation and do nothing when the
 * view is null, plus a dp-to-pixel conversion.
 */
package io.egg.hawk.common.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;

public final class ViewUtils {
  private ViewUtils() {
  }

  public static void setVisibility(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  public static void setAlpha(View view, float alpha) {
    if (view != null) {
      view.setAlpha(alpha);
    }
  }

  public static void setElevation(View view, float elevation) {
    if (view != null) {
      // ViewCompat lets this call run on old API levels, where elevation has no effect.
      ViewCompat.setElevation(view, elevation);
    }
  }

  /**
   * The result is rounded to the nearest pixel. For example, 3 dp at density 1.5 gives 4.5, and
   * Math.round makes it 5.
   */
  public static int dpToPx(Context context, int dp) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics()));
  }
}
