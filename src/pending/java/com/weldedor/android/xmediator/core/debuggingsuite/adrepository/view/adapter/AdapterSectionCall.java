/*
 * Captures three untyped objects and a selector, then runs one of two static calls when invoked.
 * Kind 0 binds a ConfigInfo into a section view holder through AdRepositoryInspectorAdapter. Any
 * other kind reports a load result for a string key through FullscreenEventNotifier. The positions
 * of first, second and third carry different types on each path.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter;

import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo;
import com.weldedor.android.xmediator.core.fullscreen.FullscreenEventNotifier;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class AdapterSectionCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public AdapterSectionCall(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // For kind 0 the order is adapter, ConfigInfo, view holder. Otherwise it is notifier,
        // String, LoadResult, and a mismatch throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return AdRepositoryInspectorAdapter.bindConfigSection((AdRepositoryInspectorAdapter) this.first, (ConfigInfo) this.second, (AdRepositoryInspectorAdapter.SectionViewHolder) this.third);
            default:
                return FullscreenEventNotifier.notifyLoadResult((FullscreenEventNotifier) this.first, (String) this.second, (LoadResult) this.third);
        }
    }
}
