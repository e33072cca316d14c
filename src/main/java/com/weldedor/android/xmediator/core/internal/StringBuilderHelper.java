/*
 * Static helper that appends two strings to a StringBuilder and returns the builder's text.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class StringBuilderHelper {
    public static String appendWithSeparator(StringBuilder sb, String str, String str2) {
        return sb.append(str).append(str2).toString();
    }
}
