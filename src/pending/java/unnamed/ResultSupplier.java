/*
 * Deferred three-argument call that stores an opcode and three values. On invoke it casts the
 * values and returns the result of one of three static helpers. Opcodes 0 and 1 have their own
 * branches, and any other opcode goes to the XML-parser helper. Type mismatches show up only when
 * invoke runs.
 */
package unnamed;

import com.drabenex.xmediator.core.api.NativeView;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.native_.NativeAd;
import com.inmobi.media.rh0;
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class ResultSupplier implements Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor order is first, opcode, second, third.
     */
    public ResultSupplier(Object arg, int i, Object arg2, Object arg3) {
        this.opcode = i;
        this.first = arg;
        this.second = arg2;
        this.third = arg3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                // The third value must be an Either.Success, the successful result passed with the
                // native ad and its view.
                return NativeAd.a((NativeAd) this.first, (NativeView) this.second, (Either.Success) this.third);

            case 1:
                return NativeEventNotifier.a
                    ((NativeEventNotifier) this.first,
                    (String) this.second,
                    (LoadResult) this.third
                );

            // Here the first value must be an XmlPullParser and the rh0 instance comes second,
            // unlike the other branches, where the owning object is first.
            default:
                return rh0.b((XmlPullParser) this.first, (rh0) this.second, (BooleanHolder) this.third);
        }
    }
}
