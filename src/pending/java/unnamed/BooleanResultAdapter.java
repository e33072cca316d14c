/*
 * Function1 reference that delivers a Boolean result to its receiver, with variant choosing what
 * the receiver is. Variant 0 resumes a ResumableContinuation with the Boolean object, and any
 * other variant passes the unboxed value to a HyprMX load listener's onAdLoaded. Both paths return
 * Unit.
 */
package unnamed;

import com.hyprmx.android.sdk.placement.HyprMXLoadAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference that passes a Boolean result on to its receiver.
public final class BooleanResultAdapter extends FunctionReference implements Function1 {
    public final int variant;

    public BooleanResultAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object result) {
        switch (variant) {
            case 0: {
                ResumableContinuation continuation = (ResumableContinuation) this.receiver;
                continuation.resumeWith((Boolean) result);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException on a null result, whereas the variant 0
                // path passes the Boolean object through unchanged.
                boolean loaded = (Boolean) result;
                ((HyprMXLoadAdListener) this.receiver).onAdLoaded(loaded);
                return Unit.INSTANCE;
            }
        }
    }

}
