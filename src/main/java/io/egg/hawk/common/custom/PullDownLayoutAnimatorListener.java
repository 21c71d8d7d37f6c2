/*
 * Relays every frame of a ValueAnimator to the given PullDownLayout's applyTranslationAnimation,
 * passing the animator so its current value can be read; build it through create and register it
 * on the animator.
 */
package io.egg.hawk.common.custom;

import android.animation.ValueAnimator;

final class PullDownLayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final PullDownLayout layout;

  private PullDownLayoutAnimatorListener(PullDownLayout layout) {
    this.layout = layout;
  }

  public static ValueAnimator.AnimatorUpdateListener create(PullDownLayout layout) {
    return new PullDownLayoutAnimatorListener(layout);
  }

  @Override public void onAnimationUpdate(ValueAnimator va) {
    layout.applyTranslationAnimation(va);
  }
}
