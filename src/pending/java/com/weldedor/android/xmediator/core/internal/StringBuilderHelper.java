/*
 * Static helper that passes a StringBuilder and two strings to TextJoiner.join and returns that
 * call's result.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.TextJoiner;

public abstract class StringBuilderHelper {
    public static String appendWithSeparator(StringBuilder sb, String str, String str2) {
        return TextJoiner.join(sb, str, str2);
    }
}
