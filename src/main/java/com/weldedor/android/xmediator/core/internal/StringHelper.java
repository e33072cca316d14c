/*
 * Appends the flag to the text.
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class StringHelper {
    public static String normalize(String input, boolean keepUppercase) {
        return new StringBuilder().append(input).append(keepUppercase).toString();
    }
}
