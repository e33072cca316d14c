package com.weldedor.android.xmediator.core.internal;

public abstract class StringUtils {
    /**
     * Delegates to appendChar with the builder, text and separator.
     */
    public static String appendSeparated(StringBuilder sb, String str, char c) {
        return unnamed.MathAndLogUtils.appendChar(sb, str, c);
    }
}
