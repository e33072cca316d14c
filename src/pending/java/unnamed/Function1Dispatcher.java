/*
 * One-argument function whose only state is its kind, so the argument supplies all the input;
 * invoke casts the argument to the type that the kind expects and forwards it.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;
import com.chartboost.sdk.internal.interruption.InterruptionController$b;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Function1Dispatcher implements Function1 {
    public final int kind;

    public Function1Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // A null list fails here with NullPointerException, before any serializer is
                // built.
                list.getClass();
                // Wraps the list twice, using a descriptor built from a fixed service name and the
                // same list.
                return new FlowSerializer<>(new ValueSerializer<>(list, ContentTypes.descriptorFor("app.cash.zipline.internal.bridge.FlowZiplineService", list)));
            case 1:
                return InterruptionController$b.a((WeakReference) obj);
            case 2:
                return XMediatorToggles.f((String) obj);
            case 3:
                return AFd1ySDK.a((AFd1ySDK) obj);
            default:
                // Any kind above 3, or below 0, expects a StackTraceElement.
                return com.chartboost.sdk.impl.s7.a((StackTraceElement) obj);
        }
    }
}
