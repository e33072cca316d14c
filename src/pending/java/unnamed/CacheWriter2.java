/*
 * A single Function1 whose behaviour is chosen by kind, casting target and the argument to the
 * types that case expects. Kind 0 cancels a ByteChannel with the given throwable and returns Unit;
 * kinds 1 to 3 forward to the InMobiSdk, IndexHandler and nd helpers; every other kind forwards to
 * pe.a.
 */
package unnamed;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CacheWriter2 implements Function1 {
    public final int kind;
    public final Object target;

    public CacheWriter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ByteChannel byteChannel = (ByteChannel) target;
                Throwable throwable = (Throwable) arg;
                // A null throwable, or a channel that already has a close cause, leaves the
                // channel untouched.
                if (throwable != null && byteChannel._closedCause == null) {
                    byteChannel.cancel(throwable);
                }
                return Unit.INSTANCE;
            case 1:
                return InMobiSdk.a((Context) target, (String) arg);
            case 2:
                return ((IndexHandler) target).handle((Integer) arg);
            case 3:
                return com.inmobi.media.nd.a((com.inmobi.media.nd) target, (Throwable) arg);
            // Reached for kind 4 and also for any negative or larger kind.
            default:
                return com.inmobi.media.pe.a((com.inmobi.media.pe) target, (JSONObject) arg);
        }
    }
}
