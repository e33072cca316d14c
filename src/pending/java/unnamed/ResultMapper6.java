/*
 * A Kotlin Function1 whose behavior depends on kind: 2 passes a j2 to nd.b, 1 passes an AFd1ySDK
 * to AFd1ySDK.o, and anything else reports whether the argument is null.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;

import kotlin.jvm.functions.Function1;

public final class ResultMapper6 implements Function1 {
    public final int kind;

    public ResultMapper6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 2: {
                return com.chartboost.sdk.impl.nd.b((com.chartboost.sdk.impl.j2)o);
            }
            case 1: {
                return AFd1ySDK.o((AFd1ySDK)o);
            }
            default: {
                // The result is autoboxed to a Boolean; e.g. invoke(null) returns true.
                return o == null;
            }
        }
    }
}
