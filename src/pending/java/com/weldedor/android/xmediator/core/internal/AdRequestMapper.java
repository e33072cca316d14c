/*
 * Turns a server WaterfallResponse plus the caller's AdRequestOptions into a Waterfall3 in one
 * static call. Each response instance is mapped to its domain form, and absent optional fields get
 * defaults. Auto-refresh and auto-load delay are combined into one AutoRefreshPolicy before all
 * the values go to the Waterfall3 constructor.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import unnamed.k50;
import unnamed.ot0;

public final class AdRequestMapper {

    /**
     * Builds a [Waterfall3] from a [WaterfallResponse] and the [AdRequestOptions] of the request.
     */
    public static Waterfall3 map(WaterfallResponse response, AdRequestOptions options) {
        Iterable responseInstances = response.getInstances();
        ArrayList instances = new ArrayList<>(k50.o(responseInstances, 10));
        for (MediationInstance instance : (Iterable<MediationInstance>) responseInstances) {
            // Instances keep the order they have in the response.
            instances.add(instance.toDomain());
        }

        ConfidenceDto confidenceDto = response.getConfidence();
        // Without a confidence object, confidence becomes -1 and the timeout below becomes
        // Long.MAX_VALUE.
        int confidence = confidenceDto != null ? (int) confidenceDto.getValue() : -1;
        ConfidenceDto confidenceDto2 = response.getConfidence();
        long timeout = confidenceDto2 != null ? confidenceDto2.getTimeout() : Long.MAX_VALUE;

        // An auto-refresh of 0 means no auto-refresh.
        Long rawAutoRefresh = response.getAutoRefresh();
        Long effectiveAutoRefresh =
                (rawAutoRefresh != null && rawAutoRefresh == 0) ? null
                        : response.getAutoRefresh();

        // A missing or zero auto-load delay falls back to 1.
        Long rawAutoLoadDelay = response.getAutoLoadDelay();
        long effectiveAutoLoadDelay =
                (rawAutoLoadDelay != null && rawAutoLoadDelay == 0) || response.getAutoLoadDelay() == null
                        ? 1L
                        : response.getAutoLoadDelay();

        // For example, an auto-refresh of 30 with no delay gives TimedAutoRefresh(30, 1). An
        // auto-refresh of 0 or null gives NoAutoRefresh, and the delay is then not used.
        AutoRefreshPolicy autoRefresh = (effectiveAutoRefresh == null) ? NoAutoRefresh.INSTANCE :
                new TimedAutoRefresh(effectiveAutoRefresh, effectiveAutoLoadDelay);

        PhaseDto nextPhaseDto = response.getNextPhase();
        Phase nextPhase = nextPhaseDto != null ? nextPhaseDto.toPhase() : null;

        Boolean cacheBool = response.getServerBidsInstanceCaching();
        // A null flag counts as false.
        boolean cacheServerBids = cacheBool != null && cacheBool;

        WaterfallMetadata info = new WaterfallMetadata(response.getCacheReason());

        // Stays null when the response has no extra time; otherwise the extra time is taken as
        // milliseconds.
        kotlin.time.b prefetchTimeBudget = null;
        Long extraTimeMs = response.getExtraTime();
        if (extraTimeMs != null) {
            prefetchTimeBudget = new kotlin.time.b(kotlin.time.c.h(extraTimeMs, ot0.MILLISECONDS));
        }

        return new Waterfall3(
                response.getWaterfallId(),
                options,
                instances,
                confidence,
                timeout,
                autoRefresh,
                response.getNotifyParams(),
                nextPhase,
                cacheServerBids,
                info,
                prefetchTimeBudget
        );
    }
}
