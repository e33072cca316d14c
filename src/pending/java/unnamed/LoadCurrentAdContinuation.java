/*
 * Holds the resume state of Native's loadCurrentAd suspend call: invokeSuspend stores the
 * delivered result, sets the top bit of signBits and calls owner.a again with this same
 * continuation.
 */
package unnamed;

import com.drabenex.xmediator.core.api.Native;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.drabenex.xmediator.core.api.Native", f = "Native.kt", l = 230, m = "loadCurrentAd")
public final class LoadCurrentAdContinuation extends ContinuationImpl {
    public int signBits;
    public Object result;
    public final Native owner;

    public LoadCurrentAdContinuation(Native owner, Continuation2<? super LoadCurrentAdContinuation> continuation) {
        super((Continuation2) continuation);
        this.owner = owner;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        return owner.a(this);
    }
}
