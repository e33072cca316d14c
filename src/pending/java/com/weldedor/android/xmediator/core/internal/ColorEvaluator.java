package com.weldedor.android.xmediator.core.internal;

import unnamed.MathAndLogUtils;

public abstract class ColorEvaluator {
    /**
     * fraction picks a color between startColor and endColor.
     */
    public static int evaluate(float fraction, int startColor, int endColor) {
        return MathAndLogUtils.evaluateColor(fraction, startColor, endColor);
    }
}
