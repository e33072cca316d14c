/*
 * Deferred callback that, for selector 0, forwards a captured string and load result to a captured
 * notifier's onLoaded and then returns Unit. The constructor takes the notifier before the
 * selector, unlike the two-value callbacks.
 */
package com.weldedor.android.xmediator.core.banner;

import com.drabenex.xmediator.core.api.entities.LoadResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerEventFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public BannerEventFunction(Object obj, int i, Object obj2, Object obj3) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                ((BannerEventNotifier) obj3).onLoaded((String) obj2, (LoadResult) obj);
                return Unit.INSTANCE;
            default:
                // Any other selector throws, and only when invoke() runs.
                throw new NoWhenBranchMatchedException();
        }
    }
}
