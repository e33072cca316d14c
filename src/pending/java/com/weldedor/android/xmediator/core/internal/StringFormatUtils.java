/*
 * Joins two strings through StringConcatenation.concat; LoadedAdRegistry uses it to build its
 * removal log text.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.StringConcatenation;

public abstract class StringFormatUtils {
    public static String concat(String str, String str2) {
        return StringConcatenation.concat(str, str2);
    }
}
