package com.weldedor.android.xmediator.core.internal;

public abstract class TextJoiner {
    /**
     * Appends the number and the character to the builder and returns all its text (an
     * R8-outlined StringBuilder concatenation, the one BundleCreatorCallback.appendLongAndChar
     * holds).
     */
    public static String join(StringBuilder sb, long value, char c) {
        return sb.append(value).append(c).toString();
    }
}
