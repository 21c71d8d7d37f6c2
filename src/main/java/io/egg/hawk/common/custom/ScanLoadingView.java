/*
 * A looping scan animation. A line fades in, sweeps down and fades out; then the woman figure
 * slides in from the right while the man slides out to the left; then the line runs again and the
 * figures swap back. initView inflates and binds the children, and onMeasure records the width and
 * the line's travel range. startAnimation shows the views and builds the loop after the next
 * layout, once those sizes are known; stopAnimation cancels it and restores the idle state with
 * only the man visible. The animating flag, checked when the set ends, keeps the loop restarting
 * and is what stops it.
 */
package io.egg.hawk.common.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.hawk.R;
import io.egg.hawk.common.util.ViewUtils;

public class ScanLoadingView extends FrameLayout {
    @Bind(R.id.scan_loading_man)
    View mLoadingManView;

    @Bind(R.id.scan_loading_woman)
    View mLoadingWomanView;

    @Bind(R.id.scan_line)
    View mLoadingLineView;

    /**
     * The running loop; replaced on each startLoop and dropped on detach.
     */
    AnimatorSet mAnimatorSet;

    private float loadingWidth = 0;
    private float lineMinY = 0;
    private float lineMaxY = 0;

    /**
     * True from startAnimation until stopAnimation; the restart listener checks it.
     */
    private boolean animating = false;

    public ScanLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public ScanLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScanLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScanLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private Animator createAnimator(View target, String property, float from, float to, int duration) {
        // Every step decelerates, so each slide or fade eases into its end value.
        Animator animator = ObjectAnimator.ofFloat(target, property, from, to).setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }

    private void startLoop() {
        // A layout pass that arrives after stopAnimation finds the flag false and builds nothing.
        if (animating) {
            // Woman slides in while the man slides out, both over 800 ms; the second set swaps the
            // roles.
            AnimatorSet animatorSetA = new AnimatorSet();
            animatorSetA.playTogether(
                createSlideInAnimator(mLoadingWomanView),
                createSlideOutAnimator(mLoadingManView)
            );

            AnimatorSet animatorSetB = new AnimatorSet();
            animatorSetB.playTogether(
                createSlideInAnimator(mLoadingManView),
                createSlideOutAnimator(mLoadingWomanView)
            );

            if (mAnimatorSet != null) {
                // Without its restart listener, so the cancelled set does not start again.
                mAnimatorSet.removeAllListeners();
                mAnimatorSet.cancel();
            }

            mAnimatorSet = new AnimatorSet();
            // One pass runs 100 + 500 + 100 + 800 ms twice, 3000 ms in total, plus the 200 ms
            // start delay.
            mAnimatorSet.playSequentially(
                createLineFadeInAnimator(),
                createLineSlideAnimator(),
                createLineFadeOutAnimator(),
                animatorSetA,
                createLineFadeInAnimator(),
                createLineSlideAnimator(),
                createLineFadeOutAnimator(),
                animatorSetB
            );

            // Restart the sequence for as long as the animation is running
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // cancel() also ends the set; because stopAnimation clears the flag first and
                    // detach nulls the field, a cancelled loop is not restarted here.
                    if (mAnimatorSet != null && animating) {
                        mAnimatorSet.start();
                    }
                }
            });
            mAnimatorSet.setStartDelay(200);
            mAnimatorSet.start();
        }
    }

    Animator createLineSlideAnimator() {
        return createAnimator(mLoadingLineView, "translationY", lineMinY, lineMaxY, 500);
    }

    private float getSlideDistance(View target) {
        // Example: loadingWidth 600 and a figure 120 wide give 300 + 120 = 420 px of travel.
        // getWidth is read when the animator is built, which is why the loop waits for layout.
        return loadingWidth / 2f + target.getWidth();
    }

    Animator createSlideInAnimator(View target) {
        return createAnimator(target, "translationX", getSlideDistance(target), 0, 800);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_scan_loading, this);
        // The view is both target and source because inflate attached the children directly to it.
        ButterKnife.bind(this, this);
        ViewUtils.setVisibility(mLoadingLineView, View.GONE);
        ViewUtils.setVisibility(mLoadingWomanView, View.GONE);
        ViewUtils.setVisibility(mLoadingManView, View.VISIBLE);
    }

    Animator createLineFadeInAnimator() {
        Animator animator = createAnimator(mLoadingLineView, "alpha", 0.0f, 1.0f, 100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Puts the line back at the top when each fade-in starts, since the previous sweep
                // left it at lineMaxY.
                mLoadingLineView.setTranslationY(lineMinY);
            }
        });
        return animator;
    }

    Animator createSlideOutAnimator(View target) {
        return createAnimator(target, "translationX", 0.0f, getSlideDistance(target) * -1f, 800);
    }

    Animator createLineFadeOutAnimator() {
        return createAnimator(mLoadingLineView, "alpha", 1.0f, 0.0f, 100);
    }

    public void stopAnimation() {
        // Cleared before cancel so the end listener sees it and does not restart.
        animating = false;
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        ViewUtils.setVisibility(mLoadingLineView, View.GONE);
        ViewUtils.setVisibility(mLoadingWomanView, View.GONE);
        ViewUtils.setVisibility(mLoadingManView, View.VISIBLE);
        // A cancelled slide can leave a figure partly moved, so both translations go back to 0.
        mLoadingManView.setTranslationX(0);
        mLoadingWomanView.setTranslationX(0);
    }

    public void startAnimation() {
        animating = true;
        ViewUtils.setVisibility(mLoadingLineView, View.VISIBLE);
        ViewUtils.setVisibility(mLoadingWomanView, View.VISIBLE);
        ViewUtils.setVisibility(mLoadingManView, View.VISIBLE);

        // Start the loop once sizes are known
        ViewTreeObserver observer = getViewTreeObserver();
        // The listener removes itself after one call, so each startAnimation builds the loop once;
        // requestLayout forces a layout pass so it fires even when the view is already laid out.
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    startLoop();
                    ViewTreeObserver observer = getViewTreeObserver();
                    if (observer != null)
                        observer.removeOnGlobalLayoutListener(this);
                }
            });
            requestLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop and drops the set; after reattaching, startAnimation must be called
        // again.
        stopAnimation();
        mAnimatorSet = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        loadingWidth = getMeasuredWidth();
        // Example: a measured height of 500 makes the line sweep from 50 to 450.
        lineMaxY = getMeasuredHeight() * 0.9f;
        lineMinY = getMeasuredHeight() * 0.1f;
    }
}
