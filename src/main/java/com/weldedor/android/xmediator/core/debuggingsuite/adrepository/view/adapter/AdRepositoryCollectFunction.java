package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter;

import com.applovin.mediation.MaxError;
import com.weldedor.android.xmediator.core.internal.AdCache;
import com.weldedor.android.xmediator.core.internal.AdCandidate;
import com.weldedor.android.xmediator.core.internal.HealthCheckState2;
import com.weldedor.android.xmediator.core.internal.PurchaseNotifier2;

import kotlin.jvm.functions.Function0;

import unnamed.AdUtils;
import unnamed.AdapterAdHolder;

/**
 * A no-argument callback over two untyped values. Ten selectors cover config clicks, health-check
 * summaries, cache and error messages, and parsing.
 */
public final class AdRepositoryCollectFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public AdRepositoryCollectFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        // obj is second and obj2 is first. Every case passes first before second, and each cast
        // depends on that order.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 2:
                return PurchaseNotifier2.Companion.notifyErrorMessage((HealthCheckState2) obj2, (Exception) obj);
            case 3:
                return AdCache.Companion.popBestMessage((AdCandidate) obj2, (AdCache) obj);
            case 7:
                {
                    AdapterAdHolder adapterAdHolder = (AdapterAdHolder) obj2;
                    MaxError maxError = (MaxError) obj;
                    // The text is the holder's description, " onAdLoadFailed with error: ", then
                    // the error's description, joined in that order.
                    return adapterAdHolder.describe() + " onAdLoadFailed with error: " + AdUtils.formatError(maxError);
                }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
