/*
 * Runnable that performs one of five actions on its target, chosen by index. It casts the target
 * to the type that action needs, so a mismatched target throws ClassCastException.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import io.bidmachine.protobuf.InitRequest;

public final class RunnableDispatcher3 implements Runnable {
    public final int index;
    public final Object target;

    public RunnableDispatcher3(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object target = this.target;
        // default has no break and falls into case 4, so any index outside 0 to 3 also sets the
        // IFA on an InitRequest.Builder to the fixed literal.
        switch (index) {
            default: {
            }
            case 4: {
                ((InitRequest.Builder)target).setIfa("00000000-0000-0000-0000-000000000000");
                break;
            }
            case 3: {
                com.applovin.impl.q4.s((com.applovin.impl.q4)target);
                break;
            }
            case 2: {
                com.inmobi.media.pf0.c((com.inmobi.media.pf0)target);
                break;
            }
            case 1: {
                QueryInterceptorDatabase.p((QueryInterceptorDatabase)target);
                break;
            }
            case 0: {
                MaxAdPlacer.c((MaxAdPlacer)target);
            }
        }
    }
}
