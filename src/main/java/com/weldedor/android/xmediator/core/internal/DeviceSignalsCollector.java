/*
 * Builds ErrorReport objects. Each one is stamped with a freshly generated id, the clock time in
 * whole seconds, the live thread count, the currently enabled toggles and the default segmentation
 * extras. The caller supplies the ad key, item, placement, scene and a request id of its own.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class DeviceSignalsCollector {

    public final Clock clock;
    public final StackTraceFormatter body;
    public final Function0<String> idGenerator;

    public DeviceSignalsCollector(Clock clock, StackTraceFormatter body) {
        AdConfigDefaults defaults = AdConfigDefaults.instance;
        clock.getClass();
        this.clock = clock;
        this.body = body;
        this.idGenerator = () -> randomId();
    }

    public final ErrorReport createRequest(String adKey, String itemId, String placementId, String placementEventScene, String requestId) {
        // An id is generated on every call, even though the caller also passes requestId. Both ids
        // go into the ErrorReport.
        String reportId = (String) this.idGenerator.invoke();
        // Integer division drops the milliseconds, so 12999 ms gives 12.
        long requestMs = this.clock.now() / 1000L;
        // Thread.activeCount is only an estimate of live threads in the current thread's group.
        int activeThreadNumbers = Thread.activeCount();
        Set<String> enabledToggles = XMediatorToggles.INSTANCE.getAll();
        List segmentationExtras = AdConfigDefaults.abTests;

        return new ErrorReport(
            reportId, adKey, requestMs, itemId, placementId,
            activeThreadNumbers, placementEventScene, enabledToggles,
            segmentationExtras, null, requestId
        );
    }

    /**
     * Formats a random UUID through toIdString, so each call returns a new id.
     */
    public static final String randomId() {
        UUID uuid = UUID.randomUUID();
        uuid.getClass();
        return HelperMethodsKt.toIdString(uuid);
    }
}
