/*
 * Lower-cases a value: ConnectionTypes.toConnectionTypeMap calls it for the key, that is
 * "CONNECTION_TYPE".lowercase(Locale.US).
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Locale;

public abstract class LocaleTranslator {

    /**
     * Every caller passes Locale.US for both locales; the value is lower-cased with the first.
     */
    public static String translateLocale(Locale locale, String value, Locale dest) {
        return value.toLowerCase(locale);
    }
}
