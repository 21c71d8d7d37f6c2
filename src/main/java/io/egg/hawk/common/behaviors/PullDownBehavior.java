/*
 * CoordinatorLayout behavior that moves a PullDownLayout child up and down in response to nested
 * scrolls and flings from a scrolling descendant. Scroll deltas go through scrollChildBy, which
 * clamps the child's top between getClosedOffset and getOpenOffset minus getClosedOffset and
 * reports the consumed amount. Flings drive a shared OverScroller, and a SettleRunnable steps the
 * child one animation frame at a time, then springs it back into range. The scroller and pending
 * runnable are the only shared state; starting or stopping a nested scroll cancels the child's
 * offset animation, and stopping also removes any pending runnable.
 */
package io.egg.hawk.common.behaviors;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import io.egg.hawk.common.custom.PullDownLayout;

public class PullDownBehavior extends CoordinatorLayout.Behavior {

    private static final String TAG = PullDownBehavior.class.getSimpleName();

    private OverScroller scroller;
    private SettleRunnable settleRunnable;

    public PullDownBehavior(final Context c, final AttributeSet a) {
        super(c, a);
    }

    public PullDownBehavior() {
        super();
    }

    private int clampOffset(int offset, int minOffset, int maxOffset) {
        if (offset > maxOffset) return maxOffset;
        else if (offset < minOffset) return minOffset;
        else return offset;
    }

    /**
     * Positive delta decreases the top. Example: min 0, max 500, top 100, delta -40 gives new
     * offset 140, clampedDy 40, moves 20 and returns -40; with top 490 the offset clamps to 500,
     * clampedDy is 10, it moves 5 and returns -10.
     */
    private int scrollChildBy(final CoordinatorLayout parent, final PullDownLayout child, int delta, int minOffset, int maxOffset) {
        int curOffset = child.getTop();
        int newOffset = curOffset - delta;
        int clampedNewOffset = clampOffset(newOffset, minOffset, maxOffset);
        int clampedDy = clampedNewOffset - curOffset;

        // pulling down moves the child only half the distance, but the full delta is reported as consumed
        child.offsetTopAndBottom(delta < 0 ? (int) Math.floor(clampedDy * 0.5f) : clampedDy);

        int consumedDy = -clampedDy;
        return consumedDy;
    }

    /**
     * Any frame loop still posted from an earlier fling is removed first, and the scroller is
     * created lazily on the first fling and then reused.
     */
    private boolean flingChild(final CoordinatorLayout parent, final PullDownLayout child, int minOffset, int maxOffset, float velY) {
        if (settleRunnable != null) {
            child.removeCallbacks(settleRunnable);
        }

        if (scroller == null) {
            scroller = new OverScroller(child.getContext());
        }
        scroller.fling(0, child.getTop(), 0, Math.round(velY), 0, 0, minOffset, maxOffset);
        boolean consumed = scroller.computeScrollOffset();

        // computeScrollOffset is true while the fling is still running, so the child's own offset
        // animation is cancelled and per-frame stepping begins; otherwise the child settles at
        // once.
        if (consumed) {
            child.cancelOffsetAnimation();
            settleRunnable = new SettleRunnable(child);
            ViewCompat.postOnAnimation(child, settleRunnable);
        } else {
            child.settle();
            settleRunnable = null;
        }
        // fling will return true if it wants to consume event
        return consumed;
    }

    /**
     * The settle runnable is removed but the field is kept; flingChild will replace it on the next
     * fling.
     */
    public void stopNestedScroll(final CoordinatorLayout parent, final PullDownLayout child, final View target) {
        if (settleRunnable != null) {
            child.removeCallbacks(settleRunnable);
        }
        child.settle();
    }

    public void nestedScroll(final CoordinatorLayout parent, final PullDownLayout child, final View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only the distance the target could not scroll itself moves the child, and the amount
        // consumed here is not reported back.
        scrollChildBy(parent, child, dyUnconsumed, child.getClosedOffset(), child.getOpenOffset() - child.getClosedOffset());
    }

    public void preScroll(final CoordinatorLayout parent, final PullDownLayout child, final View target, int dx, int dy, final int[] consumed) {
        final int curOffset = child.getTop();

        // The child takes the scroll before the target only while its top is below the closed
        // offset; at or above it the target scrolls first.
        if (curOffset > child.getClosedOffset()) {
            consumed[1] = scrollChildBy(parent, child, dy, child.getClosedOffset(), child.getOpenOffset() - child.getClosedOffset());
        }
    }

    /**
     * The child's top is saved before the parent's layout and restored after it, so a layout pass
     * keeps the current pulled position instead of resetting it.
     */
    public boolean layoutChild(final CoordinatorLayout parent, final PullDownLayout child, int layoutDirection) {
        int curOffset = child.getTop();
        // first layout everything
        parent.onLayoutChild(child, layoutDirection);
        // then offset our own top/bottom
        child.offsetTopAndBottom(curOffset - child.getTop());
        return true; // need this to override CoordinatorLayout's layoutChild
    }

    public boolean preFling(final CoordinatorLayout parent, final PullDownLayout child, final View target, float velX, float velY) {
        final int maxOffset = child.getOpenOffset() - child.getClosedOffset();
        final int minOffset = child.getClosedOffset();

        // Velocity is negated to match scrollChildBy, where a positive value decreases the top;
        // the fling is intercepted only while the child is below the closed offset.
        return (child.getTop() > minOffset) ? flingChild(parent, child, minOffset, maxOffset, -velY) : false;
    }

    public boolean fling(final CoordinatorLayout parent, final PullDownLayout child, final View target, float velX, float velY, boolean consumed) {
        final int maxOffset = child.getOpenOffset() - child.getClosedOffset();
        final int minOffset = child.getClosedOffset();
        // if not consumed child, then we will consume it and do some fling
        return !consumed ? flingChild(parent, child, minOffset, maxOffset, -velY) : false;
    }

    public boolean startNestedScroll(final CoordinatorLayout parent, final PullDownLayout child, final View directTargetChild, final View target, int nestedScrollAxes) {
        child.cancelOffsetAnimation();
        // The offset animation is cancelled even when the scroll is then refused; only vertical
        // scrolls whose direct target child is this child are accepted.
        return ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && child == directTargetChild);
    }

    /**
     * Each override casts to PullDownLayout, so attaching this behavior to any other view type
     * throws ClassCastException.
     */
    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final View child, int layoutDirection) {
        return layoutChild(parent, (PullDownLayout) child, layoutDirection);
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout parent, final View child, final View target, float velocityX, float velocityY, boolean consumed) {
        return fling(parent, (PullDownLayout) child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout parent, final View child, final View target, float velocityX, float velocityY) {
        return preFling(parent, (PullDownLayout) child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout parent, final View child, final View target, int dx, int dy, int[] consumed) {
        preScroll(parent, (PullDownLayout) child, target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout parent, final View child, final View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        nestedScroll(parent, (PullDownLayout) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final View child, final View directTargetChild, final View target, int nestedScrollAxes) {
        return startNestedScroll(parent, (PullDownLayout) child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout parent, final View child, final View target) {
        stopNestedScroll(parent, (PullDownLayout) child, target);
    }

    /**
     * Runs once per animation frame, moving the child to the scroller's current position and
     * re-posting itself until the fling ends.
     */
    private class SettleRunnable implements Runnable {

        private final PullDownLayout layout;

        SettleRunnable(final PullDownLayout layout) {
            this.layout = layout;
        }

        @Override
        public void run() {
            if (layout != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    // The child is offset by the difference from its current top rather than set
                    // to an absolute position, because offsetTopAndBottom is relative.
                    final int dy = scroller.getCurrY() - layout.getTop();
                    layout.offsetTopAndBottom(dy);

                    ViewCompat.postOnAnimation(layout, this);
                } else {
                    // After the fling ends, springBack pulls the top back into the range from the
                    // closed offset to computeOpenOffset; if it starts, the runnable keeps posting
                    // until computeScrollOffset reports it finished.
                    if (scroller.springBack(0, layout.getTop(), 0, 0, layout.getClosedOffset(), layout.computeOpenOffset())) {
                        ViewCompat.postOnAnimation(layout, this);
                    }
                }
            }
        }

    }

}
