/*
 * Turns a connection type enum value into a map with one entry. The key is the translated
 * CONNECTION_TYPE name and the value is the enum name in lowercase.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class ConnectionTypes {
    public static final Map<String, String> toConnectionTypeMap(ConnectionType $this$toConnectionTypeMap) {
        DeviceInfoKey key = DeviceInfoKey.CONNECTION_TYPE;
        // Lowercasing with Locale.US makes the value the same whatever the device locale, so
        // "WIFI" always becomes "wifi".
        return MapsKt.mapOf(TuplesKt.to(LocaleTranslator.translateLocale(Locale.US, "CONNECTION_TYPE", Locale.US), $this$toConnectionTypeMap.name().toLowerCase(Locale.US)));
    }
}
