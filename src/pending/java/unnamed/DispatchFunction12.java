/*
 * Routes invoke to one of six static targets, picked by an identifier fixed at construction. Each
 * target gets the stored instance and the argument cast to the type it expects. Case 1 is a
 * pass-through: it calls the stored function on the argument and returns the argument itself. An
 * argument of the wrong type for the chosen case throws ClassCastException.
 */
package unnamed;

import com.chartboost.sdk.internal.interruption.InterruptionController;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.AdRepositoryInspectorScreen;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.TripleSerializer;

public class DispatchFunction12 implements Function1 {
    public DispatchFunction12(Object instance, int identifier) {
        this.identifier = identifier;
        this.instance = instance;
    }

    @Override
    public Object invoke(Object param) {
        switch (this.identifier) {
            case 0:
                return InterruptionController.a(
                        (com.chartboost.sdk.impl.c7) this.instance, (WeakReference) param);
            case 1:
                ((Function1) this.instance).invoke(param);
                return param;
            case 2:
                return TripleSerializer.a((TripleSerializer) this.instance, (ClassSerialDescriptorBuilder) param);
            case 3:
                // The argument is unboxed here, so a null argument throws NullPointerException.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m.b(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m) this.instance,
                        ((Boolean) param).booleanValue());
            case 4:
                return AdRepositoryInspectorScreen.a((AdRepositoryInspectorScreen) this.instance, (ConfigInfo) param);
            // Every identifier not matched above, negative ones included, lands here.
            default:
                return com.chartboost.sdk.impl.w0.a((com.chartboost.sdk.impl.w0) this.instance, (String) param);
        }
    }

    public final int identifier;
    public final Object instance;
}
