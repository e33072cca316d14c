/*
 * Builds, on demand, the log line for mediation-name mappings read from the datastore, appending
 * the map's toString in insertion order.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MappingsLoadedLog implements Function0 {
    public final LinkedHashMap mappings;

    public MappingsLoadedLog(LinkedHashMap linkedHashMap) {
        this.mappings = linkedHashMap;
    }

    @Override
    public final Object invoke() {
        return "Loaded mediation names mappings from datastore. Content is: " + this.mappings;
    }
}
