/*
 * Hands every touch to LoadToast.consumeTouch, which always returns true, so the overlay swallows
 * all touches. It holds no state, so one shared instance serves every overlay.
 */
package io.egg.hawk.common;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    private static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    private ConsumeTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return LoadToast.consumeTouch(v, event);
    }
}
