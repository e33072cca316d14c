/*
 * Serves several one-argument lambdas from one Function1 class. switching_field picks which static
 * helper receives the argument, cast to the type that helper expects, and invoke returns that
 * helper's result.
 */
package unnamed;

import android.content.Context;

import com.appsflyer.internal.AFd1ySDK;
import com.drabenex.xmediator.core.utils.HelperMethodsKt;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
    public final int switching_field;

    public SwitchedFunction1(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return HelperMethodsKt.a(obj);
            case 1:
                return AFd1ySDK.x((AFd1ySDK) obj);
            case 2:
                return com.inmobi.media.j00.a((WeakReference) obj);
            case 3:
                return com.chartboost.sdk.impl.kd.a((Context) obj);
            // Any index other than 0 to 3 lands here and needs a String argument.
            default:
                return com.inmobi.media.u10.a((String) obj);
        }
    }
}
