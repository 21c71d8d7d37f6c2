/*
 * A LinearLayout that slides vertically by shifting its own top with offsetTopAndBottom, between a
 * closed top of 0 and an open top derived from the parent's measured height. The animate and
 * settle methods, like any other caller, move it through the overridden offsetTopAndBottom. That
 * override records the direction of the last real move, tells the Listener when the top crosses
 * the collapsed line or lands exactly on the closed or open offset, and then resets or slides up
 * the separate content view. rememberTipOffset lowers the open position by the tip height so the
 * content can slide into that gap, and restoreContent undoes it. setContentView must be called
 * before any of those content paths run.
 */
package io.egg.hawk.common.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import io.egg.hawk.R;
import io.egg.hawk.common.animation.ElasticOutInterpolator;
import io.egg.hawk.common.util.ViewUtils;

public class PullDownLayout extends LinearLayout {
    private static final String TAG = PullDownLayout.class.getSimpleName();
    /**
     * Height from the last measure spec; also the basis for collapsedOffset and expandedOffset.
     */
    private int parentHeight;
    private View contentView;
    private int expandedOffset; // top offset when expanded
    public interface Listener {
        void onMidpointCrossed(boolean above);
        void onOpened();
        void onClosed();
    }

    /**
     * Becomes true once a move carries the top down past collapsedOffset and false once one
     * carries it back up, so each direction reports only once.
     */
    private boolean isAboveMidpoint = false;
    private int collapsedOffset = 0;
    /**
     * Either 0 or tipHeight; added to expandedOffset to give the open position.
     */
    private int tipOffset = 0;
    /**
     * Top as of the end of the previous offsetTopAndBottom; each move's delta and crossing check
     * are measured against it.
     */
    private int lastTop;
    /**
     * Sign of the most recent nonzero move, positive meaning downward; settle() uses it to pick a
     * direction.
     */
    private int lastDelta = 0;
    private ValueAnimator offsetAnimator;
    private ValueAnimator slideAnimator;
    private int tipHeight;
    private Listener listener;

    public PullDownLayout(Context context) {
        super(context);
        lastTop = getClosedOffset();
        loadTipHeight(context);
    }

    public PullDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastTop = getClosedOffset();
        loadTipHeight(context);
    }

    public PullDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastTop = getClosedOffset();
        loadTipHeight(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PullDownLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        lastTop = getClosedOffset();
        loadTipHeight(context);
    }

    private void animateTopTo(int top, int duration, Interpolator interpolator) {
        cancelOffsetAnimation();
        // ofInt without a target gives a plain int animator from the current top to the goal;
        // applyOffsetAnimation applies each value. Cancelling the previous one first keeps two
        // animations from moving the view at once.
        offsetAnimator = ObjectAnimator.ofInt(getTop(), top);
        offsetAnimator.setInterpolator(interpolator);
        offsetAnimator.setDuration(duration);
        offsetAnimator.addUpdateListener(this::applyOffsetAnimation);
        offsetAnimator.addListener(new AnimatorListenerAdapter() {});
        offsetAnimator.start();
    }

    void applyOffsetAnimation(ValueAnimator animation) {
        int top = (Integer) animation.getAnimatedValue();
        // offsetTopAndBottom takes a relative shift, so the absolute animated top is turned into a
        // difference: at top 120, an animated value of 130 shifts the view by 10.
        int offset = top - getTop();
        offsetTopAndBottom(offset);
    }

    void applyTranslationAnimation(ValueAnimator animation) {
        float top = (Float) animation.getAnimatedValue();
        contentView.setTranslationY(top);
    }

    private void slideContentUp() {
        // Skipped if a slide is already running or the content already sits fully raised at
        // -tipHeight.
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return;
        }

        if (contentView.getTranslationY() == -tipHeight) {
            return;
        }

        // Animates translationY to -tipHeight, raising the content by the tip height; the content
        // becomes visible when the animation starts.
        slideAnimator = ValueAnimator.ofFloat(contentView.getTop(), -tipHeight);
        slideAnimator.setDuration(200);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.addUpdateListener(this::applyTranslationAnimation);
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ViewUtils.setVisibility(contentView, View.VISIBLE);
            }
        });
        slideAnimator.start();
    }

    private void resetContent() {
        // Called when the layout closes, so the next open starts with the content hidden and
        // untranslated.
        contentView.setTranslationY(0);
        ViewUtils.setVisibility(contentView, View.GONE);
    }

    /**
     * Runs after restoreContent's animation; with tipOffset already 0 the open target drops back
     * to expandedOffset, capped by computeOpenOffset.
     */
    void hideContentAndSettle() {
        ViewUtils.setVisibility(contentView, View.GONE);
        animateOpen();
    }

    public void rememberTipOffset() {
        tipOffset = tipHeight;
    }

    public void loadTipHeight(Context context) {
        tipHeight = (int) context.getResources().getDimension(R.dimen.capture_tip_height);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void restoreContent() {
        // Cleared before anything else so the next computeOpenOffset no longer includes the tip
        // height.
        tipOffset = 0;
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        contentView.animate()
                .setDuration(300)
                .translationY(0)
                .withEndAction(this::hideContentAndSettle)
                .start();
    }

    public int getOpenOffset() {
        return computeOpenOffset();
    }

    public int getCollapsedOffset() {
        return collapsedOffset;
    }

    public int computeOpenOffset() {
        // Example: parent 1000, so expandedOffset is 430; with a remembered tip of 60 the target
        // is 490. The cap is min(height 1000, width 600 × 4/3 = 800, 1000 − 60 = 940) = 800, so
        // the open offset stays 490.
        int openOffset = expandedOffset + tipOffset;
        int maxOffset = (int) Math.min(Math.min(getHeight(), getWidth() * 4.0f / 3.0f), parentHeight - tipHeight);
        openOffset = Math.min(openOffset, maxOffset);
        return openOffset;
    }

    public int getClosedOffset() {
        return 0;
    }

    public void cancelOffsetAnimation() {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
    }

    public void resetToClosed() {
        int offset = getClosedOffset() - getTop();
        offsetTopAndBottom(offset);
    }

    public void settle() {
        // Opens when the top is at or below the collapsed line and the last move was not upward,
        // otherwise closes. With parent 1000 (line at 100): top 150 after moving down opens, top
        // 150 with lastDelta −5 closes, and top 80 closes.
        int newTop = (getTop() >= getCollapsedOffset() && lastDelta >= 0)
                ? computeOpenOffset() : getClosedOffset();
        animateTopTo(newTop, 750, new ElasticOutInterpolator());
    }

    public void animateOpen() {
        animateTopTo(computeOpenOffset(), 200, new DecelerateInterpolator());
    }

    public void animateClosed() {
        animateTopTo(getClosedOffset(), 300, new DecelerateInterpolator());
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        // Read before moving, so the crossing test uses the line as it was for this move.
        int collapsed = getCollapsedOffset();
        super.offsetTopAndBottom(offset);
        int top = getTop();
        int delta = top - lastTop;
        // Zero-length moves keep the previous direction, so settle() after a pause still knows
        // which way the top was heading.
        if (delta != 0) {
            lastDelta = delta;
        }

        if (listener != null) {
            // Both ends are compared strictly, so a crossing counts only when a single move goes
            // from strictly one side of the line to strictly the other.
            if ((lastTop < collapsed && top > collapsed) && !isAboveMidpoint) {
                isAboveMidpoint = true;
                listener.onMidpointCrossed(true);
            } else if ((lastTop > collapsed && top < collapsed) && isAboveMidpoint) {
                isAboveMidpoint = false;
                listener.onMidpointCrossed(false);
            }

            // Open and close fire only on an actual move that lands exactly on the offset, and,
            // like the content reset and slide, only while a listener is set.
            if (delta != 0 && getTop() == getClosedOffset()) {
                listener.onClosed();
                resetContent();
            }

            if (delta != 0 && getTop() == computeOpenOffset()) {
                listener.onOpened();
                // The content slides up only when rememberTipOffset has set a tip offset.
                if (tipOffset > 0) {
                    slideContentUp();
                }
            }
        }
        // Updated even with no listener, so later moves measure from the true previous top.
        lastTop = top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a height spec of 1000 gives collapsedOffset 100 and expandedOffset 430.
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        collapsedOffset = (int) (parentHeight * 0.1);
        expandedOffset = (int) (parentHeight * 0.43);
    }
}
