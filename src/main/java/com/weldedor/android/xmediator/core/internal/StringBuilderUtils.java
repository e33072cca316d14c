package com.weldedor.android.xmediator.core.internal;

public abstract class StringBuilderUtils {
    /**
     * Appends the flag and the character to the builder and returns all its text.
     */
    public static String appendChar(StringBuilder sb, boolean z, char c) {
        return sb.append(z).append(c).toString();
    }
}
