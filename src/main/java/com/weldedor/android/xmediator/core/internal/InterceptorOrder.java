/*
 * Maps an HTTP interceptor's Kotlin class to a sort number, the ordinal of its InterceptorPriority
 * constant, so that interceptors can be ordered by it. Known classes are matched by exact class
 * equality. Any other class is logged as a warning and gets LowestPriority.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class InterceptorOrder {

    public static int priorityOf(KClass kClass) {
        kClass.getClass();
        InterceptorPriority priority;
        // Equality is exact, so a subclass of a known interceptor does not match and falls through
        // to the unknown branch.
        if (kClass.equals(JvmClassMappingKt.getKotlinClass(ResponseLoggingInterceptor.class))) {
            priority = InterceptorPriority.ResponseErrorLogger;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(CircuitBreakerInterceptor.class))) {
            priority = InterceptorPriority.CircuitBreaker;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(HostSwitchingInterceptor.class))) {
            priority = InterceptorPriority.HostSupplier;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(GzipRequestInterceptor.class))) {
            priority = InterceptorPriority.GzipRequest;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(PacingInterceptor.class))) {
            priority = InterceptorPriority.Pacing;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(HeadersInterceptor.class))) {
            priority = InterceptorPriority.Header;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(SettingsHeaderInterceptor.class))) {
            priority = InterceptorPriority.SettingsResultHeader;
        } else if (kClass.equals(JvmClassMappingKt.getKotlinClass(RoundTripLatencyInterceptor.class))) {
            priority = InterceptorPriority.RoundTripLatency;
        } else {
            String category = HelperMethodsKt.getApiRequestCategory();
            XMediatorLogger.INSTANCE.warning(category, () -> unknownInterceptorMessage(kClass));
            priority = InterceptorPriority.LowestPriority;
        }
        // The result follows the declaration order of InterceptorPriority, so reordering its
        // constants changes the interceptor order.
        return priority.ordinal();
    }

    /**
     * Builds the warning text for the fallback: the fixed phrase followed by the class's string
     * form.
     */
    public static final String unknownInterceptorMessage(KClass kClass) {
        return "Adding unknown interceptor: " + kClass;
    }
}
