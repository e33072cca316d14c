package com.weldedor.android.xmediator.core.internal;

public abstract class PaddedStringBuilder {
    /**
     * Appends the number and the character to the builder and returns all its text.
     */
    public static String build(StringBuilder sb, int i, char c) {
        return sb.append(i).append(c).toString();
    }
}
