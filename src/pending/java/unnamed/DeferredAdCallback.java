/*
 * Runnable that holds one of two deferred ad calls, chosen by which constructor ran. The first
 * constructor stores a target, a flag and a runnable and sets kind 0, and the second stores a
 * flag, an ad listener and an ad and sets kind 1. run reads the kind and passes the stored values
 * to the matching static helper.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class DeferredAdCallback implements Runnable {
    public final int kind;
    /**
     * Holds the target for kind 0 or the listener for kind 1, while second holds the runnable or
     * the ad.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;

    public DeferredAdCallback(com.applovin.impl.i0 target, boolean flag, Runnable runnable) {
        this.kind = 0;
        this.first = target;
        this.flag = flag;
        this.second = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        // Any kind other than 0 takes the listener path, and only the second constructor sets such
        // a kind.
        switch (kind) {
            case 0:
                com.applovin.impl.i0.a((com.applovin.impl.i0) first, flag, (Runnable) second);
                return;
            default:
                com.applovin.impl.x2.w(flag, (MaxAdListener) first, (MaxAd) second);
                return;
        }
    }

    public DeferredAdCallback(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd) {
        this.kind = 1;
        this.flag = flag;
        this.first = maxAdListener;
        this.second = maxAd;
    }
}
