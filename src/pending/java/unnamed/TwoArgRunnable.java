/*
 * Defers one of four two-argument calls behind a Runnable, chosen by kind. Each case casts first
 * and second to the types its call needs, so a mismatched pair fails with ClassCastException only
 * when run executes.
 */
package unnamed;

import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.List;

public final class TwoArgRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes before the two operands in this constructor.
     */
    public TwoArgRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            case 0:
                ConstraintTracker.a((List) first, (ConstraintTracker) second);
                return;
            case 1:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                        (ExtensionEmbeddingBackend.SplitListenerWrapper) first, (ArrayList) second);
                return;
            case 2:
                ((ValueAcceptor) first).accept((io.bidmachine.media3.exoplayer.source.i) second);
                return;
            // Any kind other than 0 to 2 runs this call.
            default:
                com.ironsource.sdk.controller.v.s.j((com.ironsource.sdk.controller.v.s) first, (String) second);
        }
    }
}
