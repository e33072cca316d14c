/*
 * Joins two strings with no separator between them; by Java string concatenation, a null part
 * appears as "null".
 */
package com.weldedor.android.xmediator.core.internal;

public abstract class MessageUtils {
    public static String joinMessage(String prefix, String suffix) {
        return prefix + suffix;
    }
}
