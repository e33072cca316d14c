/*
 * A Runnable that dispatches to one of five static methods by kind, passing the stored target cast
 * to that method's parameter type. Kinds 0 to 3 each map to one call, and any other kind runs the
 * AppLovin q4 call. A target of the wrong type throws ClassCastException when run, not when the
 * object is built.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class DispatchRunnable31 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable31(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                QueryInterceptorStatement.i((QueryInterceptorStatement) target);
                return;
            case 1:
                com.mbridge.msdk.config.component.midi.monitor.a_2.b((com.mbridge.msdk.config.component.midi.monitor.a_2) target);
                return;
            case 2:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) target);
                return;
            case 3:
                com.inmobi.media.g2.a((com.inmobi.media.g2) target);
                return;
            default:
                com.applovin.impl.q4.q((com.applovin.impl.q4) target);
                return;
        }
    }
}
