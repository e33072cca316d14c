/*
 * Dispatches a one-argument callback to one of two handlers based on the type code, using two
 * objects captured at construction. Type 0 passes the section view, its model and the incoming
 * list to onSectionEventsUpdated. Other codes pass an SdkInterface and an AdOpportunityEvent to
 * PendingHealthCheckCollector.forwardEvent, along with a HealthCheckCollector that arrives as the
 * call's argument.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.PendingHealthCheckCollector;
import com.weldedor.android.xmediator.core.internal.SectionMetricsModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

// 0=AdRepositoryMetricsSectionView, 1=PendingHealthCheckCollector
public final class SectionEventCallback implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    public SectionEventCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // In the default branch the roles of the pieces differ from type 0. The captured pair is
        // the interface and the event, and the collector is supplied at call time, so one instance
        // can be applied to whichever collector the caller passes.
        switch (type) {
            case 0:
                return AdRepositoryMetricsSectionView.onSectionEventsUpdated((AdRepositoryMetricsSectionView) first, (SectionMetricsModel) second, (List) o);
            default:
                return PendingHealthCheckCollector.forwardEvent((SdkInterface) first, (AdOpportunityEvent) second, (HealthCheckCollector) o);
        }
    }
}
