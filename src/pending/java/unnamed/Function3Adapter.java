/*
 * A three-argument function that casts each argument to its expected class and returns the result
 * of one static call.
 */
package unnamed;

public final class Function3Adapter implements SuspendFunction3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.g1) obj, (com.chartboost.sdk.impl.yk.b) obj2,
                (com.chartboost.sdk.impl.dj) obj3);
    }
}
