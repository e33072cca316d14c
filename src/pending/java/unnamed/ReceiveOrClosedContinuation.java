/*
 * Continuation for the channel's receiveOrClosed suspension: when resumed, it records the result
 * and calls receiveOrClosed again, passing itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@lf0(c = "com.smartlook.coroutines.channels.AbstractChannel", f = "AbstractChannel.kt", l = {624}, m = "receiveOrClosed-RfXmiIo")
public final class ReceiveOrClosedContinuation extends kb0 {
    public final ConsentGate channel;
    public Object savedState;
    public int resumeState;
    public Object result;

    public ReceiveOrClosedContinuation(ConsentGate consentGate, kb0 continuation) {
        super(continuation);
        this.channel = consentGate;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit, so this sets only the top bit of resumeState and
        // leaves the lower bits unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        return this.channel.receiveOrClosed(this);
    }
}
