/*
 * Appends the flag to the text (an R8-outlined StringBuilder concatenation, the one
 * TextUtils.normalize stood for; the first commit's callers name it StringHelper.concat).
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class StringHelper {
    public static String normalize(String input, boolean keepUppercase) {
        return new StringBuilder().append(input).append(keepUppercase).toString();
    }
}
