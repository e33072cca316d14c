/*
 * Captures a metrics section view, its model, a metrics source and an extras map. A later callback
 * can then deliver only a list, and invoke forwards all five values to
 * AdRepositoryMetricsSectionView.onMetricsUpdated.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import com.weldedor.android.xmediator.core.internal.AdMetricsSource;
import com.weldedor.android.xmediator.core.internal.SectionMetricsModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MetricsSectionInvoker implements Function1 {
    public final AdRepositoryMetricsSectionView view;
    public final SectionMetricsModel model;
    public final AdMetricsSource source;
    public final Map extras;

    /**
     * The constructor takes source before model, while invoke passes model before source, so keep
     * both orders in mind when editing.
     */
    public MetricsSectionInvoker(AdRepositoryMetricsSectionView view, AdMetricsSource source, SectionMetricsModel model, Map extras) {
        this.view = view;
        this.model = model;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object o) {
        Map extras = this.extras;
        // The argument is cast to List without a check, so a non-list value throws here; null
        // passes the cast.
        List list = (List) o;
        return AdRepositoryMetricsSectionView.onMetricsUpdated(view, model, source, extras, list);
    }
}
