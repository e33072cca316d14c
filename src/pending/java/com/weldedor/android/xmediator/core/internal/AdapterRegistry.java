/*
 * Static registry of AttributesProvider instances. providers starts as l82.b and is what
 * collectMatching, close and the app-start coroutine read; defaultProviders lists the seven
 * built-in providers. collectMatching keeps the providers whose class is in the given list and
 * merges their collect(level) maps into one LinkedHashMap. close calls close on every provider in
 * the current providers list.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ey0;
import unnamed.l82;
import unnamed.ys5;

public final class AdapterRegistry implements AutoCloseable {
    public static final PrioritizedMapStore mutex = new PrioritizedMapStore();
    public static List providers = l82.b;
    public static final List defaultProviders = ey0.g(new AttributesProvider[]{new DeviceAttributesProvider(), new MemoryStatsProvider(), new HardwareInfoProvider(), new LeveledAttributesProvider(DetailLevel.LOW), new ConnectivityAttributesProvider(), new LifecycleAttributesProvider(), new SessionAttributesProvider()});

    @Override
    public final void close() {
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            ((AttributesProvider) it.next()).close();
        }
    }

    public static LinkedHashMap collectMatching(List list, DetailLevel level) {
        list.getClass();
        level.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The static list is read once here, so a reassignment during the call does not affect
        // this result.
        List providers = AdapterRegistry.providers;
        ArrayList arrayList = new ArrayList();
        for (Object obj : providers) {
            if (containsProviderClass(list, (AttributesProvider) obj)) {
                arrayList.add(obj);
            }
        }

        // Later providers overwrite earlier ones: if two providers report key "k", the value from
        // the one later in providers wins, while the key keeps its first insertion position.
        for (Object obj : arrayList) {
            linkedHashMap.putAll(((AttributesProvider) obj).collect(level));
        }
        return linkedHashMap;
    }

    public static final boolean containsProviderClass(List list, AttributesProvider provider) {
        provider.getClass();
        // Compares against ys5.a of the provider's runtime class, so the list must hold the same
        // kind of objects that ys5.a returns.
        return list.contains(ys5.a(provider.getClass()));
    }
}
