/*
 * Maps animation progress to an elastic curve that overshoots and oscillates around 1, returning
 * exactly 0 at x = 0 and 1 for any x of 1 or more.
 */
package io.egg.hawk.common.animation;

import android.view.animation.Interpolator;

public class ElasticOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float x) {
        if (x == 0) {
            return 0;
        } else if (x >= 1) {
            return 1;
        } else {
            float d = 0.3F;
            float s = d / 4;
            // The 2^(-10x) factor shrinks the swings, so at x = 1 the result is within about 0.001
            // of 1; at x = 0 the formula itself gives sin(-π/2)·1 + 1 = 0.
            float shift = (float) Math.sin((x - s) * (float) (2 * Math.PI) / d) * (float) Math.pow(2, (-10 * x)) + 1;
            return shift;
        }
    }

}
