/*
 * Wraps BiddingInstancesCollector.toDebugSuiteNetwork as a Function1 and casts each argument to
 * BiddingInstance.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

public final class ResultMapperFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return BiddingInstancesCollector.toDebugSuiteNetwork((BiddingInstance) obj);
    }
}
