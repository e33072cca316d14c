package com.weldedor.android.xmediator.core.internal;

import java.util.Locale;

import unnamed.LocaleStringConverter;

public abstract class LocaleTranslator {

    /**
     * Forwards the source locale, the value and the destination locale unchanged and in the same
     * order.
     */
    public static String translateLocale(Locale locale, String value, Locale dest) {
        return LocaleStringConverter.convert(locale, value, dest);
    }
}
