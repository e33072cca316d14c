package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ConfigMapHolder {
    public static Map<String, MediationNetworkMapping> configMap;

    static {
        // configMap starts out as the empty map. Assigning it replaces the map for every reader.
        configMap = MapsKt.emptyMap();
    }
}
