/*
 * Lays a spinner overlay over an activity's window and switches it on and off. show and
 * hideDelayed post visibility changes to the view instead of applying them at once.
 */
package io.egg.hawk.common;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import io.egg.hawk.R;
import io.egg.hawk.common.util.ViewUtils;

import javax.inject.Inject;

public class LoadToast {
    private final View view;

    @Inject
    public LoadToast(Activity activity) {
        // The root view above the content view, so the overlay covers the whole window and not
        // just the activity's layout.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        // Passing root with attachToRoot false gives the view layout params from root without
        // adding it; attachTo adds it on a later frame.
        view = activity.getLayoutInflater().inflate(R.layout.view_spin, root, false);
        root.postOnAnimation(AttachViewRunnable.create(this, root));
        // While the overlay shows, views beneath it receive no touches.
        view.setOnTouchListener(ConsumeTouchListener.getInstance());
    }

    final void attachTo(ViewGroup root) {
        root.addView(view);
    }

    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    final void makeGone() {
        ViewUtils.setVisibility(view, View.GONE);
    }

    final void makeVisible() {
        ViewUtils.setVisibility(view, View.VISIBLE);
    }

    public void show() {
        view.postOnAnimation(ShowRunnable.create(this));
    }

    public void hideDelayed() {
        view.postOnAnimationDelayed(HideRunnable.create(this), 400);
    }
}
