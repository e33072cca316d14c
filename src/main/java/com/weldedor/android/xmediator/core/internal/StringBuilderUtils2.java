package com.weldedor.android.xmediator.core.internal;

public abstract class StringBuilderUtils2 {
    /**
     * Appends both strings to the builder and returns all its text.
     */
    public static java.lang.String appendPart(java.lang.StringBuilder sb, java.lang.String str, java.lang.String str2) {
        return sb.append(str).append(str2).toString();
    }
}
