/*
 * Joins two strings; LoadedAdRegistry uses it to build its removal log text.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class StringFormatUtils {
    public static String concat(String str, String str2) {
        return new StringBuilder().append(str).append(str2).toString();
    }
}
