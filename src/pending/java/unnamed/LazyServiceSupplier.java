/*
 * A Function0 whose kind picks one of several no-argument factory calls or fixed values, so a
 * single class can back many lazy initializers. Nothing is computed until invoke, and each invoke
 * repeats the call rather than caching its result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

public final class LazyServiceSupplier
implements Function0 {
    /**
     * Cases 0 to 11 are explicit, and any other value uses the default branch.
     */
    public final int kind;

    public LazyServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return com.chartboost.sdk.impl.q9.Z();
            }
            case 11: {
                return com.weldedor.android.xmediator.core.internal.nq0.c();
            }
            case 10: {
                return com.weldedor.android.xmediator.core.internal.im.b();
            }
            case 9: {
                return com.weldedor.android.xmediator.core.internal.g0.i();
            }
            case 8: {
                return com.weldedor.android.xmediator.core.internal.fe.d();
            }
            case 7: {
                return com.weldedor.android.xmediator.core.internal.eh.c0();
            }
            case 6: {
                return com.weldedor.android.xmediator.core.internal.eh.J0();
            }
            case 5: {
                return com.weldedor.android.xmediator.core.internal.eh.W();
            }
            case 4: {
                // Returns fixed text rather than an object, so this kind serves as a lazily built
                // log message.
                return "loading viewmodel mediators";
            }
            case 3: {
                return com.moloco.sdk.service_locator.a_2.h.c();
            }
            case 2: {
                return com.moloco.sdk.internal.p.d();
            }
            case 1: {
                // Builds an enum serializer under the given serial name from Month.values(), so
                // its entries follow the enum's declaration order.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
            }
            case 0: {
                return CrashlyticsWorkers.Companion.b();
            }
        }
    }
}
