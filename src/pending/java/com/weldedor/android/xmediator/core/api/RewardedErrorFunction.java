/*
 * Deferred callback holding two values. Selector 0 casts first to a String and second to a
 * ShowError and returns RewardedAds.showFailedMessage for them. Any other selector passes first
 * and second to od.g.
 */
package com.weldedor.android.xmediator.core.api;

import com.chartboost.sdk.impl.od;
import com.drabenex.xmediator.core.api.entities.ShowError;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class RewardedErrorFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public RewardedErrorFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return RewardedAds.showFailedMessage((String) obj2, (ShowError) obj);
            default:
                // The stored values must match these casts, or this throws ClassCastException at
                // invoke time.
                return od.g((od) obj2, (JSONObject) obj);
        }
    }
}
