/*
 * Relays every frame of a ValueAnimator to the given PullDownLayout's applyOffsetAnimation,
 * passing the animator so its current value can be read; instances come from create.
 */
package io.egg.hawk.common.custom;

import android.animation.ValueAnimator;

final class PullDownLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final PullDownLayout layout;

  private PullDownLayoutUpdateListener(PullDownLayout layout) {
    this.layout = layout;
  }

  public static ValueAnimator.AnimatorUpdateListener create(PullDownLayout layout) {
    return new PullDownLayoutUpdateListener(layout);
  }

  @Override public void onAnimationUpdate(ValueAnimator va) {
    layout.applyOffsetAnimation(va);
  }
}
