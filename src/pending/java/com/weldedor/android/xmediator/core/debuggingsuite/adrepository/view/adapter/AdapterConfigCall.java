/*
 * Stores three untyped objects and a selector and runs the matching call when invoked as a
 * Function0. Kind 0 refreshes a config section of AdRepositoryInspectorAdapter from a ConfigInfo
 * and a view holder. Kind 1 asks AdTypeLookupLogs for a description built from a lookup, an AdType
 * and a string. Any other kind calls db.a with a Chartboost interstitial callback, the
 * interstitial and a d.a value.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.d;
import com.chartboost.sdk.impl.db;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo;
import com.weldedor.android.xmediator.core.internal.AdTypeLookupLogs;
import com.weldedor.android.xmediator.core.internal.AdTypeLookup;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class AdapterConfigCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public AdapterConfigCall(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The kind a caller passes decides how first, second and third are cast. Nothing checks
        // them before this point, so wrong combinations surface as ClassCastException here.
        switch (kind) {
            case 0:
                return AdRepositoryInspectorAdapter.refreshConfigSection((AdRepositoryInspectorAdapter) this.first, (ConfigInfo) this.second, (AdRepositoryInspectorAdapter.SectionViewHolder) this.third);
            case 1:
                // Argument order is lookup, ad type, then the string, as the constructor stored
                // them.
                return AdTypeLookupLogs.describeLookup((AdTypeLookup) this.first, (AdType) this.second, (String) this.third);
            default:
                return db.a((InterstitialCallback) this.first, (Interstitial) this.second, (d.a) this.third);
        }
    }
}
