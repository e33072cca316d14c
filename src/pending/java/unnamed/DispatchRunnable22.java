/*
 * Runnable that carries one target object and runs one of eight actions chosen by kind. Cases 0 to
 * 6 each cast target to a different type and call its handler. Kind 1 sends one event through an
 * EventCollector and then releases that collector's listener set. Any kind outside 0 to 6 falls
 * through to the default case.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.ironsource.A;

public final class DispatchRunnable22 implements Runnable {

    public final int kind;

    public final Object target;

    public DispatchRunnable22(Object obj, int i7) {
        this.kind = i7;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i7 = this.kind;
        Object obj = this.target;
        switch (i7) {
            case 0:
                A.s((A) obj);
                return;
            case 1:
                EventCollector collector = (EventCollector) obj;
                ActionHolder.Builder builder = collector.createEventTime();
                // The same event-time builder is passed both as the event time and inside
                // MultiplexHelper, and the event is sent before listenerSet.release() runs.
                collector.sendEvent(builder, 1028, new MultiplexHelper(builder));
                collector.listenerSet.release();
                return;
            case 2:
                MaxAdViewImpl.k((MaxAdViewImpl) obj);
                return;
            case 3:
                QueryInterceptorStatement.a((QueryInterceptorStatement) obj);
                return;
            case 4:
                com.inmobi.media.cp.a((com.inmobi.media.cp) obj);
                return;
            case 5:
                ((com.tapjoy.internal.g2) obj).b();
                return;
            case 6:
                ((com.applovin.impl.w2) obj).notifyDataSetChanged();
                return;
            // Catches every kind not listed above, not only 7.
            default:
                com.applovin.impl.z1.F((com.applovin.impl.z1) obj);
                return;
        }
    }
}
