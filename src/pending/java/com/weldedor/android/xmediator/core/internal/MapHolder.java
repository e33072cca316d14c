package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.AdapterRegistry;

public final class MapHolder {
    public static Map values;
    static {
        AdapterRegistry registry = AdapterRegistry.INSTANCE;
        // Fails class initialization if the registry instance is null.
        registry.getClass();
        // values is the registry object itself, so registry changes show here.
        MapHolder.values = registry;
    }
}
