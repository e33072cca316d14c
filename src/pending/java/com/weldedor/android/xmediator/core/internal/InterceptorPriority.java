/*
 * Maps an interceptor's class to a sort key, the ordinal of its InterceptorOrder constant. Eight
 * known interceptor classes each map to their own constant; any other class is logged as a warning
 * under HelperMethodsKt.apiRequestCategory and gets LowestPriority.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.reflect.KClass;

import unnamed.MultiplexFunction0;
import unnamed.ReflectionTypes;

public final class InterceptorPriority {
    /**
     * Classes match by KClass equality only, so a subclass of a listed interceptor falls through
     * to the unknown branch.
     */
    public static int interceptorPriority(KClass kClass) {
        InterceptorOrder priority;
        if (kClass.equals(ReflectionTypes.createKotlinClass(ResponseLoggingInterceptor.class))) {
            priority = InterceptorOrder.ResponseErrorLogger;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(CircuitBreakerInterceptor.class))) {
            priority = InterceptorOrder.CircuitBreaker;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(HostSwitchingInterceptor.class))) {
            priority = InterceptorOrder.HostSupplier;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(GzipRequestInterceptor.class))) {
            priority = InterceptorOrder.GzipRequest;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(PacingInterceptor.class))) {
            priority = InterceptorOrder.Pacing;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(HeaderInterceptor.class))) {
            priority = InterceptorOrder.Header;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(SettingsHeaderInterceptor.class))) {
            priority = InterceptorOrder.SettingsResultHeader;
        } else if (kClass.equals(ReflectionTypes.createKotlinClass(RoundTripLatencyInterceptor.class))) {
            priority = InterceptorOrder.RoundTripLatency;
        } else {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion2 = Category.Companion;
            String category = HelperMethodsKt.apiRequestCategory;
            companion2.getClass();
            MultiplexFunction0 multiplexFunction0 = new MultiplexFunction0(kClass, 8);
            // The warning receives a MultiplexFunction0 over kClass rather than a ready string.
            logger.warning_brL6HTI(HelperMethodsKt.apiRequestCategory, multiplexFunction0);
            priority = InterceptorOrder.LowestPriority;
        }
        // The key depends on InterceptorOrder's declaration order: if CircuitBreaker were declared
        // second its key would be 1, and reordering the enum shifts every key.
        return priority.ordinal();
    }

    public static final String unknownInterceptorMessage(final KClass kClass) {
        // Plain concatenation; kClass appears through its toString.
        return "Adding unknown interceptor: " + kClass;
    }
}
