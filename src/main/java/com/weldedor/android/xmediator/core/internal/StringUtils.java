package com.weldedor.android.xmediator.core.internal;

public abstract class StringUtils {
    /**
     * Appends the text and the separator to the builder and returns all its text.
     */
    public static String appendSeparated(StringBuilder sb, String str, char c) {
        return sb.append(str).append(c).toString();
    }
}
