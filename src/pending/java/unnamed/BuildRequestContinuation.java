/*
 * Continuation for the suspending buildRequest of RemoteLoggerV2, keeping the logger, request
 * cache and entries that must survive a suspension in fields. When the awaited value arrives,
 * invokeSuspend stores it in data and re-enters the owner's a method with this object.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.logging.loggers.RemoteLoggerV2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ContinuationMetadata(c="com.drabenex.xmediator.core.utils.logging.loggers.RemoteLoggerV2", f="RemoteLoggerV2.kt", l={127}, m="buildRequest")
public final class BuildRequestContinuation
extends ContinuationImpl {
    public Object data;
    public RemoteLoggerV2 logger;
    public com.weldedor.android.xmediator.core.internal.u7 requestCache;
    public int state;
    public List entries;
    public final RemoteLoggerV2 owner;

    public BuildRequestContinuation(RemoteLoggerV2 remoteLoggerV2, ContinuationCallback<? super BuildRequestContinuation> continuationCallback) {
        super(continuationCallback);
        this.owner = remoteLoggerV2;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.data = result;
        // Sets the sign bit of state before handing this continuation back to owner.a with a null
        // first argument; under the Kotlin coroutine convention that bit flags a resumption rather
        // than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
