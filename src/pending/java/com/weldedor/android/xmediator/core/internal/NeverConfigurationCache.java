/*
 * Instance cache that never holds anything to serve, while still recording discarded waterfall
 * instances for later reporting. addDiscardedInstances filters and queues resolutions, and
 * reportDiscardedInstances drains that queue into ReportedPurchase records for the
 * DiscardedInstancesStore. getAll and popBest always come back empty. Both add and report do
 * nothing when the instance caching toggle is off. Entries therefore queue only while the toggle
 * is on, and they flush only when a later report runs with it on and a non-null eCPM.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.CollectionUtils;
import unnamed.EmptyList;

public final class NeverConfigurationCache implements AnalyticsSink {
    /**
     * Must be a DefaultCacheConfig at report time, since it is cast to that type.
     */
    public final DiscardedInstancesStore config;
    /**
     * A concurrent queue that the report drains with poll, so each report covers only instances
     * added since the last one.
     */
    public final ConcurrentLinkedQueue discardedInstances;

    public NeverConfigurationCache(DiscardedInstancesStore config) {
        this.config = config;
        discardedInstances = new ConcurrentLinkedQueue<>();
    }

    public static final String addDisabledLogMessage() {
        return "Won't add discarded instances, toggle is off.";
    }

    public static final String getAllLogMessage() {
        return "NeverConfigurationCacheService.getAll";
    }

    public static final String popBestLogMessage() {
        return "NeverConfigurationCacheService.popBest";
    }

    public static final String reportLogMessage() {
        return "NeverConfigurationCacheService.reportDiscardedInstances";
    }

    public static final String reportDisabledLogMessage() {
        return "Won't report discarded instances, toggle is off.";
    }

    public static final String missingEcpmLogMessage() {
        return "Won't report discarded instances, success ecpm is null.";
    }

    @Override
    public final boolean addDiscardedInstances(ArrayList instances) {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        String category = ConfigurationCacheLog.CATEGORY;
        logger.debug_brL6HTI(category, NeverConfigurationCache::addLogMessage);
        boolean cachingEnabled = XMediatorToggles.INSTANCE.isInstanceCachingEnabled$com_weldedor_android_xmediator_core();
        int pendingIndex = 0;
        if (!cachingEnabled) {
            logger.debug_brL6HTI(category, NeverConfigurationCache::addDisabledLogMessage);
            return false;
        }
        // First pass: each CacheEntry2 is reduced to its resolutionInfo, the only part the queue
        // keeps.
        ArrayList resolutions = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(instances, 10));
        int size = instances.size();
        int index = 0;
        while (index < size) {
            Object entry = instances.get(index);
            index++;
            resolutions.add(((CacheEntry2) entry).resolutionInfo);
        }
        ArrayList pending = new ArrayList<>();
        int resolutionCount = resolutions.size();
        while (pendingIndex < resolutionCount) {
            Object resolution = resolutions.get(pendingIndex);
            pendingIndex++;
            InstanceOrigin origin = ((WaterfallInstanceResolution) resolution).origin;
            // Instances that were already loaded are not discarded
            if ((origin != null ? origin.type : null) == ResultType.ALREADY_LOADED) {
                continue;
            }
            pending.add(resolution);
        }
        return this.discardedInstances.addAll(pending);
    }

    @Override
    public final List getAll() {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        logger.debug_brL6HTI(ConfigurationCacheLog.CATEGORY, NeverConfigurationCache::getAllLogMessage);
        // Always empty, whatever was added: discarded instances are only queued for reporting and
        // never offered back.
        return EmptyList.INSTANCE;
    }

    @Override
    public final CacheEntry2 popBest(InstanceValue valueAtRisk) {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        logger.debug_brL6HTI(ConfigurationCacheLog.CATEGORY, NeverConfigurationCache::popBestLogMessage);
        // Always null, so a caller never gets a cached instance from this class, whatever
        // valueAtRisk is.
        return null;
    }

    public static final String addLogMessage() {
        return "NeverConfigurationCacheService.add";
    }

    @Override
    public final void reportDiscardedInstances(Float successEcpm) {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        String category = ConfigurationCacheLog.CATEGORY;
        logger.debug_brL6HTI(category, NeverConfigurationCache::reportLogMessage);
        if (!XMediatorToggles.INSTANCE.isInstanceCachingEnabled$com_weldedor_android_xmediator_core()) {
            logger.debug_brL6HTI(category, NeverConfigurationCache::reportDisabledLogMessage);
            return;
        }
        // With the toggle off or a null eCPM the queue is left as it is, so its entries wait for a
        // later report.
        if (successEcpm == null) {
            logger.debug_brL6HTI(category, NeverConfigurationCache::missingEcpmLogMessage);
            return;
        }
        DiscardedInstancesStore config = this.config;
        ConcurrentLinkedQueue instances = this.discardedInstances;
        ArrayList reports = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(instances, 10));
        WaterfallInstanceResolution resolution;
        // poll empties the queue one item at a time, so entries another thread adds during the
        // loop may be picked up in this report. Example: two queued resolutions and successEcpm
        // 1.5 give two reports, both at 1.5, and leave an empty queue.
        while ((resolution = (WaterfallInstanceResolution) instances.poll()) != null) {
            float ecpm = successEcpm;
            AdapterConfiguration adapterConfiguration = resolution.adapterConfiguration;
            // Every report carries the same successEcpm rather than a per-instance value, along
            // with the adapter's id and reportingKey.
            reports.add(new ReportedPurchase(adapterConfiguration.id, ecpm, adapterConfiguration.reportingKey));
        }
        ((DefaultCacheConfig) config).addDiscardedInstances(reports);
    }
}
