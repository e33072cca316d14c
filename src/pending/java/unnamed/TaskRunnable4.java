/*
 * Runnable carrying three untyped values whose meaning depends on kind; note that the constructor
 * takes first before kind. Kind 0 runs a load task, then, under the scheduler's lock, removes the
 * task's request id from the pending map for its ad format. Any other kind passes the three values
 * to a static helper.
 */
package unnamed;

import android.app.Activity;

import io.bidmachine.AdsFormat;

import java.util.Map;

public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable4(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadQueue.LoadScheduler scheduler = (LoadQueue.LoadScheduler) this.first;
                LoadQueue.LoadTask requestInternal = (LoadQueue.LoadTask) this.second;
                AdsFormat format = (AdsFormat) this.third;
                // Null-checks the scheduler before the task runs, so a null scheduler fails before
                // any work starts.
                scheduler.getClass();
                requestInternal.run();
                String str = requestInternal.requestId;
                // Removal happens only after the task returns, so its id stays pending for the
                // whole run. A format with no pending map is skipped.
                synchronized (scheduler.lock) {
                    Map pending = (Map) scheduler.pendingByFormat.get(format);
                    if (pending != null) {
                        pending.remove(str);
                    }
                }
                return;
            default:
                com.applovin.impl.a1.b((com.applovin.impl.a1) this.first, (com.applovin.impl.w0) this.second, (Activity) this.third);
                return;
        }
    }
}
