package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps the locals of emitAllImpl across its two suspension points.
 */
@DebugMetadata(c = "com.smartlook.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {50, 61}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllImplContinuation extends ContinuationImpl {
    public int label;
    public CancellableResult iterator;
    public Throwable error;
    public Object value;
    public boolean closed;
    public SuspendBlock sourceChannel;
    public Object result;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so emitAllImpl continues from the
        // saved label and does not start over.
        this.label |= Integer.MIN_VALUE;
        return ConfigJsonSerializer.emitAllImpl(null, null, false, this);
    }

    public EmitAllImplContinuation(ContinuationCallback continuation) {
        super(continuation);
    }
}
