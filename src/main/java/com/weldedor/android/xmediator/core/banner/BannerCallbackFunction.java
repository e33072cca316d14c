package com.weldedor.android.xmediator.core.banner;

import com.weldedor.android.xmediator.core.internal.AppLovinCreativeDetector;
import com.weldedor.android.xmediator.core.internal.LazyLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback over two untyped values, each cast per case to what the chosen helper
 * expects.
 */
public final class BannerCallbackFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public BannerCallbackFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        // Unlike the sibling classes, obj here is first and obj2 is second. Case helpers receive
        // first before second, so construction order must follow that.
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 3:
                return ((AppLovinCreativeDetector) obj).htmlExtractionError((Exception) obj2);
            case 4:
                // second must be a Function0 here. A value of any other type fails the cast only
                // when invoke runs.
                return LazyLogger.debug$lambda$0((String) obj, (Function0) obj2);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
