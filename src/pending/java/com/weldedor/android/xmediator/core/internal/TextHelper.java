package com.weldedor.android.xmediator.core.internal;

public abstract class TextHelper {
    /**
     * Passes both arguments straight to SettingValueLogger.format.
     */
    public static String cleanMacros(String text, boolean allowedMacros) {
        return unnamed.SettingValueLogger.format(text, allowedMacros);
    }
}
