package com.weldedor.android.xmediator.core.internal;

public abstract class ColorEvaluator {
    /**
     * With fraction, startColor and endColor: one step of a generated hashCode, (Float.hashCode(fraction) + startColor) * endColor,
     * wrapping on overflow.
     */
    public static int evaluate(float fraction, int startColor, int endColor) {
        return (Float.hashCode(fraction) + startColor) * endColor;
    }
}
