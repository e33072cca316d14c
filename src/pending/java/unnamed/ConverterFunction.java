/*
 * One-argument function whose kind, fixed at construction, picks which of five conversions is
 * applied to the input, each handing the cast input to a static helper.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.appsflyer.internal.AFd1ySDK;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class ConverterFunction implements Function1 {
    public final int kind;

    public ConverterFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Kinds 0 to 3 have their own cases; every other value, such as 4 or -1, reaches the
        // default, and an input of the wrong type for the chosen case throws ClassCastException.
        switch (this.kind) {
            case 0:
                KSerializer kSerializer = (KSerializer) input;
                // Throws NullPointerException for a null serializer before its descriptor is read.
                kSerializer.getClass();
                return ContentTypes.fromDescriptor(kSerializer.getDescriptor());
            case 1:
                return com.chartboost.sdk.impl.al.c((Context) input);
            case 2:
                return AFd1ySDK.N((AFd1ySDK) input);
            case 3:
                return com.weldedor.android.xmediator.core.internal.fh.e((CorruptionException) input);
            default:
                return com.chartboost.sdk.impl.yb.a((com.chartboost.sdk.impl.wb) input);
        }
    }
}
