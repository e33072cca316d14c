/*
 * Defers one of five calls behind a Runnable, chosen by kind. Each case casts the stored receiver
 * and its two arguments to the types that call expects, then forwards them. The caller must pair
 * kind with objects of the matching types, because a mismatch fails with ClassCastException only
 * when run executes. Kinds 0 to 3 select fixed calls, and every other value runs the default case.
 */
package unnamed;

import android.app.Activity;

import androidx.media3.common.util.Util;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.ironsource.Y8;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.List;

public final class CompoundRunnable implements Runnable {

    /**
     * Values 0 to 3 pick a case; every other value, negative ones included, runs the default
     * branch.
     */
    public final int kind;
    /**
     * In case 0 this is the object whose field c receives the call; in the other cases it is the
     * first argument of a static call.
     */
    public final Object thisObject;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The receiver comes first and kind second, which differs from the field order.
     */
    public CompoundRunnable(Object thisObject, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.thisObject = thisObject;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            // The builder is built only when the task runs, so the list holds whatever was added
            // to it before then.
            case 0: {
                ((io.bidmachine.media3.exoplayer.h) thisObject).c.w(
                        ((ImmutableList.Builder) firstArg).build(),
                        (io.bidmachine.media3.exoplayer.source.h.b) secondArg
                );
                break;
            }
            case 1: {
                // Passes the input future, the settable future and the async function, in that
                // order.
                Util.c(
                        (ListenableFuture) thisObject,
                        (SettableFuture) firstArg,
                        (AsyncFunction) secondArg
                );
                break;
            }
            case 2: {
                Y8.c(
                        (Y8) thisObject,
                        (String) firstArg,
                        (LevelPlayImpressionDataListener) secondArg
                );
                break;
            }
            case 3: {
                com.ironsource.mediationsdk.c.e(
                        (AdapterBaseInterface) thisObject,
                        (String) firstArg,
                        (List) secondArg
                );
                break;
            }
            // Any kind outside 0 to 3 lands here, so an unexpected kind still casts its objects to
            // these types.
            default: {
                com.applovin.impl.mediation.h.m(
                        (com.applovin.impl.mediation.h) thisObject,
                        (MaxAdapterResponseParameters) firstArg,
                        (Activity) secondArg
                );
                break;
            }
        }
    }
}
