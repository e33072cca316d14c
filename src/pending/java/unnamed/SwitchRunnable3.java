/*
 * Runnable that, when run, calls one of four static methods chosen by type, passing first and
 * second cast to the classes that method expects.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

public final class SwitchRunnable3 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public SwitchRunnable3(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                SimpleBasePlayer.p((SimpleBasePlayer) first, (ListenableFuture) second);
                return;
            case 1:
                com.mbridge.msdk.config.component.common.metrics.a_2.c((Context) first, (com.mbridge.msdk.tracker.e) second);
                return;
            case 2:
                com.ironsource.cb.g((com.ironsource.k0) first, (com.ironsource.cb) second);
                return;
            // Every type other than 0, 1 and 2 lands here; unlike case 1, first is the Map and
            // second the Context.
            default:
                com.inmobi.media.ie.a((Map) first, (Context) second);
                return;
        }
    }
}
