/*
 * Deferred, argument-free calls chosen by flag: invoke() returns a value picked by switch, such as
 * Unit, a fresh DefaultValue, a fixed message string or the result of one of several static
 * factories. Each instance always produces the same kind of result, and any flag outside 0 to 15
 * uses the default branch.
 */
package unnamed;

import com.inmobi.media.sc0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

public final class TaskInvoker implements Function0 {
    public final int flag;

    public TaskInvoker(int flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.flag) {
            case 0: {
                // Flag 0 behaves like an empty callback and returns Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                // A new DefaultValue is built on every call, so results for flag 1 are never
                // shared.
                return new DefaultValue();
            }
            case 2: {
                // The handlers list is read, but the result is the same fixed message in every
                // case.
                CopyOnWriteArrayList handlers = JsCommandHandlers.handlers;
                return "handleJsCommand not found";
            }
            case 3: {
                return ProduceKt.a();
            }
            case 4: {
                return com.moloco.sdk.internal.p.f();
            }
            case 5: {
                return com.moloco.sdk.service_locator.a_2.i.l();
            }
            case 6: {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.k.q();
            }
            case 7: {
                return z.a();
            }
            case 8: {
                return com.weldedor.android.xmediator.core.internal.b1.a();
            }
            case 9: {
                return com.weldedor.android.xmediator.core.internal.eh.C1();
            }
            case 10: {
                return com.weldedor.android.xmediator.core.internal.eh.N0();
            }
            case 11: {
                return com.weldedor.android.xmediator.core.internal.eh.h2();
            }
            case 12: {
                return com.weldedor.android.xmediator.core.internal.fe.f();
            }
            case 13: {
                return com.weldedor.android.xmediator.core.internal.g0.d();
            }
            case 14: {
                return com.weldedor.android.xmediator.core.internal.kk.b();
            }
            case 15: {
                return com.weldedor.android.xmediator.core.internal.ym0.a();
            }
            default: {
                // Negative flags and flags above 15 all land here.
                return sc0.b();
            }
        }
    }
}
