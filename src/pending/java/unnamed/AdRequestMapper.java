/*
 * Kotlin function that casts its argument and returns the result of a static mapping call on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AdRequestMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        return com.chartboost.sdk.impl.nd.b((com.chartboost.sdk.impl.j2) argument);
    }
}
