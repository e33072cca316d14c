/*
 * Holds a type code and two captured objects. When invoked with a single argument, it hands all
 * three to one of two handlers and returns that handler's result unchanged.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component;

import com.chartboost.sdk.impl.v9;
import com.chartboost.sdk.impl.w9;
import com.weldedor.android.xmediator.core.internal.SectionMetricsModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

// 0=AdRepositoryMetricsSectionView, 1=v9
public final class SectionDataCallback implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    public SectionDataCallback(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // Type 0 casts first to the section view, second to the SectionMetricsModel and the
        // argument to a List. Any other code treats first as v9, second as a String and the
        // argument as w9. A mismatch fails only at invoke time.
        switch (type) {
            case 0:
                return AdRepositoryMetricsSectionView.onSectionItemsUpdated((AdRepositoryMetricsSectionView) first, (SectionMetricsModel) second, (List) o);
            default:
                return v9.a((v9) first, (String) second, (w9) o);
        }
    }
}
