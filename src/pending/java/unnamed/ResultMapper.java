/*
 * Function1 that maps one value using two captured objects, choosing the call by kind. Kind 0
 * passes first, second and the value to g0.b; any other kind passes them to vt.a as vt,
 * InMobiAdRequestStatus and InMobiNative.
 */
package unnamed;

import com.chartboost.sdk.impl.p1;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import kotlin.jvm.functions.Function1;

public final class ResultMapper
implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultMapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                return com.inmobi.media.vt.a((com.inmobi.media.vt)this.first, (InMobiAdRequestStatus)this.second, (InMobiNative)value);
            }
            case 0: 
        }
        return com.chartboost.sdk.impl.g0.b((com.chartboost.sdk.impl.g0)this.first, (p1)this.second, (com.chartboost.sdk.impl.pb)value);
    }
}
