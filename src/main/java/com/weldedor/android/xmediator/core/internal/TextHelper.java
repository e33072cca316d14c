package com.weldedor.android.xmediator.core.internal;

public abstract class TextHelper {
    /**
     * Appends the flag to the text.
     */
    public static String concat(String text, boolean value) {
        return new StringBuilder().append(text).append(value).toString();
    }
}
