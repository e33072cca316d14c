/*
 * A single Function1 whose action is chosen by kind. Kind 0 hands the target function and a
 * throwable to ExceptionsConstructorKt.b; kind 1 closes a WorkerScope; kind 2 passes an Integer to
 * PluginGeneratedSerialDescriptorKt.a; every other kind passes an OnBackPressedCallback to
 * StaticAdActivity.a. Anything thrown is rethrown unchanged.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class SwitchedCallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchedCallbackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    return ExceptionsConstructorKt.b((Function1) target, (Throwable) obj);
                case 1:
                    {
                        Closeable closeable = (WorkerScope) target;
                        // The throwable is read but unused; the scope is closed whatever it is,
                        // null included.
                        Throwable throwable = (Throwable) obj;

                        closeable.close();
                        return Unit.INSTANCE;
                    }
                case 2:
                    return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) target, (Integer) obj);
                default:
                    return StaticAdActivity.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.l) this.target, (OnBackPressedCallback) obj);
            }
        } catch (Throwable t) {
            // rethrow never returns, so the throw only marks this path as ending here. This lets a
            // checked exception from close leave invoke, which cannot declare one.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions (such as from close()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
