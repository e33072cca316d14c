/*
 * Deferred no-argument callback carrying three values plus a selector. The constructor takes
 * first, then the selector, then second and third. invoke() passes first, second and third in that
 * order to onSectionClick for selector 0, to e.a for selector 1, and to ni.a for any other value.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.e;
import com.chartboost.sdk.impl.ni;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo;

import kotlin.jvm.functions.Function0;

import unnamed.LazyValue;

public final class AdRepositoryFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdRepositoryFunction(Object obj, int i, Object obj2, Object obj3) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // Selector 0 needs third to be a SectionViewHolder, so the view holder must
                // already be captured when the callback is built.
                return AdRepositoryInspectorAdapter.onSectionClick((AdRepositoryInspectorAdapter) obj3, (ConfigInfo) obj2, (AdRepositoryInspectorAdapter.SectionViewHolder) obj);
            case 1:
                return e.a((AdCallback) obj3, (Ad) obj2, (String) obj);
            default:
                return ni.a((LazyValue) obj3, (ni) obj2, (LazyValue) obj);
        }
    }
}
