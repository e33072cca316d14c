/*
 * One-argument callback that combines two captured values with the argument passed to invoke().
 * Selector 0 forwards a captured Function1, the InitSettings and the incoming InitResult to
 * XMediatorAds.onInitResult. Any other selector passes the captured pair and the argument to g0.c.
 */
package com.weldedor.android.xmediator.core.api;

import com.chartboost.sdk.impl.g0;
import com.chartboost.sdk.impl.p1;
import com.chartboost.sdk.impl.pb;
import com.drabenex.xmediator.core.api.entities.InitResult;
import com.drabenex.xmediator.core.api.entities.InitSettings;

import kotlin.jvm.functions.Function1;

public final class XMediatorInitFunction implements Function1 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public XMediatorInitFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // In both branches the runtime argument goes last, after first and second.
                return XMediatorAds.onInitResult((Function1) obj3, (InitSettings) obj2, (InitResult) obj);
            default:
                return g0.c((p1) obj3, (g0) obj2, (pb) obj);
        }
    }
}
