/*
 * Single-argument function that routes its input, together with the stored receiver, to one of
 * three static calls selected by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ResultDispatcher2 implements Function1 {
    public final int kind;
    public final Object receiver;

    public ResultDispatcher2(Object object, int kind) {
        this.kind = kind;
        this.receiver = object;
    }

    @Override
    public final Object invoke(Object object) {
        Object object2;
        int kind = this.kind;
        Object receiver = this.receiver;
        // Kinds 0 and 1 pick specific handlers, and any other value uses the last. Receiver and
        // argument must have the types each branch casts to, or invoke throws ClassCastException.
        switch (kind) {
            case 0: {
                object2 = AsyncResultHandler.handleResult((AsyncResultHandler) receiver, object);
                break;
            }
            case 1: {
                object2 = com.weldedor.android.xmediator.core.internal.ff.a((KClass) receiver,
                        (com.weldedor.android.xmediator.core.internal.pa0) object);
                break;
            }
            default: {
                object2 = com.inmobi.media.p3.a((com.inmobi.media.r3) receiver, (com.inmobi.media.c1) object);
            }
        }
        return object2;
    }
}
