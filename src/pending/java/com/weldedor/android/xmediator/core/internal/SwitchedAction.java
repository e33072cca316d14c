/*
 * A no-argument action that captures three values and a kind code, and on invoke runs one of two
 * calls with those values.
 */
package com.weldedor.android.xmediator.core.internal;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.drabenex.xmediator.core.api.entities.InstanceError;

import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchedAction(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // kind selects which action is run with the captured arguments
    @Override
    public Object invoke() {
        // Kind 0 passes the values to ServerBidParamsFetcher.failureWithErrorMessage; any other
        // kind passes them to a Chartboost helper. Their runtime types must match the casts, or a
        // ClassCastException is thrown.
        switch (kind) {
            case 0:
                return ServerBidParamsFetcher.failureWithErrorMessage((ServerBidParamsFetcher) first, (AdPartner) second, (InstanceError) third);
            default:
                return com.chartboost.sdk.impl.db.b((InterstitialCallback) first, (Interstitial) second, (com.chartboost.sdk.impl.d.a_2) third);
        }
    }
}
