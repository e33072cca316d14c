/*
 * Stores two untyped objects and serves two unrelated callback interfaces; each callback casts
 * both objects and passes them to a static method.
 */
package unnamed;

public final class DualCallback implements com.chartboost.sdk.impl.ul.b, com.applovin.impl.v0.c {
    public final Object first;
    public final Object second;

    public DualCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a() {
        // These casts throw ClassCastException if the stored objects don't match the callback that
        // is invoked.
        com.chartboost.sdk.impl.o0.a((com.chartboost.sdk.impl.o0) first, (com.chartboost.sdk.impl.w2) second);
    }

    @Override
    public void a(com.applovin.impl.v0.b bVar) {
        com.applovin.impl.v0.e((com.applovin.impl.v0) first, (com.applovin.impl.v0.c) second, bVar);
    }
}
