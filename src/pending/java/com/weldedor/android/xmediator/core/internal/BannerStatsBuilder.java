package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.LinkedHashMap;

public final class BannerStatsBuilder {
    public final AdapterFactory repository;
    
    public BannerStatsBuilder(AdapterFactory repository) {
        repository.getClass();
        this.repository = repository;
    }
    
    /**
     * Map keys follow insertion order. Sources with no cached entries are left out of the report.
     */
    public final SessionScope build() {
        LinkedHashMap map = new LinkedHashMap();
        putCount(map, AdMetricsSource.INTERSTITIAL);
        putCount(map, AdMetricsSource.REWARDED);
        putCount(map, AdMetricsSource.NATIVE);
        putCount(map, AdMetricsSource.MREC);
        putCount(map, AdMetricsSource.APP_OPEN);
        putCount(map, AdMetricsSource.BANNER);
        putCount(map, AdMetricsSource.LEADERBOARD);
        putCount(map, AdMetricsSource.REWARDED_INTERSTITIAL);
        // ADAPTIVE_BANNER is counted only while its toggle is on.
        if (XMediatorToggles.INSTANCE.getAdaptiveBannerEnabled$com_weldedor_android_xmediator_core()) {
            putCount(map, AdMetricsSource.ADAPTIVE_BANNER);
        }
        AdRepositoryReport report = new AdRepositoryReport(map);
        return new SessionScope(report);
    }
    
    // Adds the cached count for the source, skipping empty ones.
    public final void putCount(LinkedHashMap map, AdMetricsSource metric) {
        // For example, 3 cached entries put AdCount(3) under the source's toString(), and 0
        // entries add no key.
        int size = ((AdCache) this.repository.getOrCreateAdapter(metric)).store.entries.size();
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
