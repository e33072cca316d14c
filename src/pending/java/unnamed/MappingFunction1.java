/*
 * One-argument function that pairs a captured object with each input and applies one of five
 * static mappings chosen by kind. The captured object plays a different role per kind: a
 * constructor, a context, an SDK interface, a set or a JSON array.
 */
package unnamed;

import android.content.Context;

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.PendingHealthCheckCollector;

import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

import org.json.JSONArray;

public final class MappingFunction1 implements Function1 {
    public final int kind;
    public final Object factory;

    /**
     * Takes the captured object before the kind, the reverse of the field order.
     */
    public MappingFunction1(Object factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Kinds 0 to 3 have their own cases and every other value uses the default, so the
        // captured object and the input must match the casts of the selected case.
        switch (this.kind) {
            case 0:
                Constructor constructor = (Constructor) this.factory;
                return ExceptionsConstructorKt.e(constructor, (Throwable) input);
            case 1:
                return com.chartboost.sdk.internal.clickthrough.b.b((Context) this.factory, (String) input);
            case 2:
                return PendingHealthCheckCollector.a((SdkInterface) this.factory, (HealthCheckCollector) input);
            case 3:
                return com.weldedor.android.xmediator.core.internal.kk.a((Set) this.factory, (String) input);
            default:
                // The input is unboxed from Integer, so a null input throws NullPointerException
                // before the mapping runs.
                return com.weldedor.android.xmediator.core.internal.m10.a((JSONArray) this.factory, ((Integer) input).intValue());
        }
    }
}
