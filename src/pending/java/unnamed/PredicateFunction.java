/*
 * Function1 that dispatches on kind. Kind 0 tests whether the argument is an instance of one
 * bidmachine analytics class; kinds 1 and 2 forward the cast argument to a static helper; any
 * other kind treats the argument as a Context.
 */
package unnamed;

import android.content.Context;

import com.appsflyer.internal.AFd1ySDK;

import kotlin.jvm.functions.Function1;

public final class PredicateFunction implements Function1 {

    public final int kind;

    public PredicateFunction(int i7) {
        this.kind = i7;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // isInstance returns false for null rather than throwing.
                return io.bidmachine.analytics.internal.h.a_2.class.isInstance(obj);
            case 1:
                return AFd1ySDK.q((AFd1ySDK) obj);
            case 2:
                return com.chartboost.sdk.impl.nd.a((com.chartboost.sdk.impl.j2) obj);
            default:
                return com.chartboost.sdk.impl.sg.d((Context) obj);
        }
    }
}
