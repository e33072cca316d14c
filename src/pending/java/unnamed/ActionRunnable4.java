/*
 * A Runnable that picks one action by an integer id fixed at construction and applies it to the
 * stored target. Ids 0 to 7 each have their own case, and any other id falls to the default case.
 * The target must be of the type that its case casts to. A wrong pairing of id and target fails
 * with ClassCastException only when run is called.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

import com.ironsource.Fe;
import com.ironsource.mediationsdk.adquality.AdQualityBridge;
import com.tapjoy.TapjoyConnectCore;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class ActionRunnable4 implements Runnable {
    public final int id;
    public final Object target;

    public ActionRunnable4(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                AdQualityBridge.a((AdQualityBridge) obj);
                return;
            case 1:
                Fe.d((Fe) obj);
                return;
            case 2:
                // Case 2 starts the controller's task first, then schedules the controller's
                // pending action with a delay value of 2000.
                DelayedStartController controller = (DelayedStartController) obj;
                controller.task.start();
                controller.scheduleDelayed(controller.pendingAction, 2000L);
                return;
            case 3:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) obj);
                return;
            case 4:
                ((TapjoyConnectCore) obj).c();
                return;
            case 5:
                // Case 5 expects the target to be a String, not an object.
                com.mbridge.msdk.config.component.common.file.a_2.l((String) obj);
                return;
            case 6:
                io.didomi.sdk.mi.f((DidomiToggle) obj);
                return;
            case 7:
                com.applovin.impl.q4.j((com.applovin.impl.q4) obj);
                return;
            default:
                com.applovin.impl.y1.k((com.applovin.impl.y1) obj);
                return;
        }
    }
}
