package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.AdapterRegistry;

public final class ConfigMapHolder {
    public static Map configMap;

    static {
        // configMap starts out as the AdapterRegistry instance. Assigning it replaces the map for
        // every reader.
        AdapterRegistry adapterRegistry = AdapterRegistry.INSTANCE;
        adapterRegistry.getClass();
        configMap = adapterRegistry;
    }
}
