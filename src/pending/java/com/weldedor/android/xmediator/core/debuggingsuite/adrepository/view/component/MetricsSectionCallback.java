/*
 * Binds a list of entries into a metrics section view once that list is delivered through invoke.
 * The view, metrics, format and label map are captured up front and passed with the list to
 * AdRepositoryMetricsSectionView.bindEntries.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import com.weldedor.android.xmediator.core.internal.AdFormat;
import com.weldedor.android.xmediator.core.internal.SectionMetrics;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MetricsSectionCallback implements Function1 {
    public final AdRepositoryMetricsSectionView view;
    public final SectionMetrics first;
    public final AdFormat second;
    public final Map labels;
    /**
     * The constructor takes the AdFormat before the SectionMetrics, while bindEntries receives the
     * SectionMetrics first. Keep this order in mind when adding call sites.
     */
    public MetricsSectionCallback(AdRepositoryMetricsSectionView view, AdFormat second, SectionMetrics first, Map labels) {
        this.view = view;
        this.first = first;
        this.second = second;
        this.labels = labels;
    }

    @Override
    public final Object invoke(final Object entries) {
        // The incoming argument is cast to List, so a non-list value throws ClassCastException.
        return AdRepositoryMetricsSectionView.bindEntries(view, first, second, labels, (List) entries);
    }
}
