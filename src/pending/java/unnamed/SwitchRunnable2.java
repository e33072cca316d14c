/*
 * Runnable with no captured state that calls one of two static no-argument methods. Kind 0 selects
 * the first, and any other kind selects the second.
 */
package unnamed;

import com.vungle.ads.internal.AnalyticsClient;

public final class SwitchRunnable2 implements Runnable {
    public final int kind;

    public SwitchRunnable2(int kind) {
        this.kind = kind;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsClient.a();
                return;
            default:
                com.inmobi.media.lf0.d();
                return;
        }
    }
}
