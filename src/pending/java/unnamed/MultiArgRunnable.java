/*
 * Deferred call that stores a mode and three arguments, then on run casts them and forwards them
 * to one of four static helpers. The casts happen only when run executes, so arguments whose types
 * do not match the mode fail then, not at construction.
 */
package unnamed;

import android.content.Context;

import com.ironsource.Ge;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class MultiArgRunnable implements Runnable {
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public MultiArgRunnable(Object firstArg, int mode, Object secondArg, Object thirdArg) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Modes 0, 1 and 2 pick fixed branches; any other value runs the default branch.
        switch (mode) {
            case 0:
                Ge.j((Context) firstArg, (com.ironsource.ze) secondArg, (com.ironsource.xe) thirdArg);
                return;
            case 1:
                UnityAds.a((IUnityAdsShowListener) firstArg, (String) secondArg, (Throwable) thirdArg);
                return;
            case 2:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) firstArg, (String) secondArg, (String) thirdArg);
                return;
            default:
                // Here thirdArg is passed uncast, while secondArg must be a Long.
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) firstArg, (Long) secondArg, thirdArg);
        }
    }

}
