/*
 * One-argument function that binds a stored target to a call chosen by kind, and passes the invoke
 * argument in as the second input. Kinds 0 to 3 each cast the target and the argument to a fixed
 * pair of types, and any other kind takes the last branch.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationAppOpenAdapter;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class ExceptionFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public ExceptionFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // The casts are checked only when invoke runs, so a kind stored with the wrong target
        // type, such as kind 0 with a String, throws ClassCastException then and not at
        // construction.
        switch (kind) {
            case 0:
                return ExceptionsConstructorKt.d((Constructor) target, (Throwable) obj);
            case 1:
                return PolymorphicSerializer.b((PolymorphicSerializer) target, (ClassSerialDescriptorBuilder) obj);
            case 2:
                return com.chartboost.sdk.impl.bl.a((String) target, (com.chartboost.sdk.impl.wi) obj);
            case 3:
                return AdSimulationAppOpenAdapter.a((AdSimulationAppOpenAdapter) target, (AdapterLoadError) obj);
            default:
                // Kind 4 and above expect a Short argument, so any other boxed type fails the
                // cast.
                return com.inmobi.media.rw.a((com.inmobi.media.ix) target, (Short) obj);
        }
    }
}
