package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.LinkedHashMap;

/**
 * The session scope events and requests carry: how many ads the ad repository holds in the cache of
 * each ad format.
 */
public final class BannerStatsBuilder {
    public final AdapterFactory adapterFactory;
    
    public BannerStatsBuilder(AdapterFactory adapterFactory) {
        adapterFactory.getClass();
        this.adapterFactory = adapterFactory;
    }
    
    /**
     * Map keys follow insertion order. Sources with no cached entries are left out of the report.
     */
    public final SessionScope build() {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        AdFormat.Companion formats = AdFormat.Companion;
        putCount(map, formats.getItt());
        putCount(map, formats.getRewarded());
        putCount(map, formats.getNativeStandard());
        putCount(map, formats.getBanMrec());
        putCount(map, formats.getApo());
        putCount(map, formats.getBanPhone());
        putCount(map, formats.getBanTablet());
        putCount(map, formats.getNativeCompact());
        // The adaptive banner is counted only while its toggle is on.
        if (XMediatorToggles.INSTANCE.getAdaptiveBannerEnabled()) {
            putCount(map, formats.getBanAdaptive());
        }
        AdRepositoryReport report = new AdRepositoryReport(map);
        return new SessionScope(report);
    }
    
    // Adds the cached count for the format, skipping empty ones.
    public final void putCount(LinkedHashMap<Object, Object> map, AdFormat metric) {
        // For example, 3 cached entries put AdCount(3) under the format's toString(), and 0
        // entries add no key.
        int size = this.adapterFactory.getOrCreateAdapter(metric).getInstances().size();
        Number number = size;
        if (size <= 0) {
            number = null;
        }
        if (number != null) {
            int intValue = number.intValue();
            map.put(metric.toString(), new AdCount(intValue));
        }
    }
}
