/*
 * Kotlin function reference that turns a one-argument Boolean call into
 * HyprMXLoadAdListener.onAdLoaded on the receiver and returns Unit.
 */
package unnamed;

import com.hyprmx.android.sdk.placement.HyprMXLoadAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdLoadedCallbackAdapter extends FunctionReference implements Function1 {

    public AdLoadedCallbackAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed, so null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        boolean loaded = (Boolean) obj;
        ((HyprMXLoadAdListener) receiver).onAdLoaded(loaded);
        return Unit.INSTANCE;
    }
}
