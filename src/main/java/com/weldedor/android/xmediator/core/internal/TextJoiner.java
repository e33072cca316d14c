package com.weldedor.android.xmediator.core.internal;

public abstract class TextJoiner {
    /**
     * Appends the number and the character to the builder and returns all its text.
     */
    public static String join(StringBuilder sb, long value, char c) {
        return sb.append(value).append(c).toString();
    }
}
