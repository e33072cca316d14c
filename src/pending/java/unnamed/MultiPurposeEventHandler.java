/*
 * Listener action whose invoke reports a rendered first frame to a player listener unless kind is
 * 1. It also carries three static helpers that do not depend on kind.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MultiPurposeEventHandler implements ListenerHost.ListenerAction, io.bidmachine.media3.exoplayer.drm.b.b_2, ListenerSet.Event {
    public final int kind;

    public MultiPurposeEventHandler(int i) {
        this.kind = i;
    }

    public MultiPurposeEventHandler(AnalyticsHost.AnalyticsBuilder analyticsBuilder, MediaPeriodInfo mediaPeriodInfo) {
        // This constructor always produces kind 1.
        this.kind = 1;
    }

    public static int sum(int first, int second, int third, int fourth) {
        // int addition wraps on overflow, e.g. sum(Integer.MAX_VALUE, 1, 0, 0) returns
        // Integer.MIN_VALUE.
        return first + second + third + fourth;
    }

    public static StringBuilder concat(String first, String second) {
        // A null argument is appended as "null", so concat(null, "x") holds "nullx".
        return new StringBuilder().append(first).append(second);
    }

    public static void throwIllegalArgument(Object message) {
        // A null message throws NullPointerException from toString instead.
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((AnalyticsHost) obj).getClass();
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public void release() {}
}
