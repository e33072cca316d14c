/*
 * Two-argument function that casts its inputs and returns the result of the static a of ba.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public final class ViewAdapterFunction implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        return com.chartboost.sdk.impl.ba.a(
            (com.chartboost.sdk.impl.da) p1,
            (ViewGroup) p2
        );
    }
}
