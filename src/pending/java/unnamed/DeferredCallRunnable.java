/*
 * One runnable type that defers any of eleven unrelated static calls. The kind given at
 * construction picks which call runs. The payload is cast to that call's argument type only when
 * run() executes, so a mismatch fails at run time, not when the task is built.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ironsource.Gb;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;

import io.didomi.sdk.view.mobile.DidomiToggle;

import kotlin.jvm.functions.Function0;

public final class DeferredCallRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 9 falls through to the default branch.
     */
    public final int kind;
    /**
     * Its type must match the cast in the chosen branch, or run() throws ClassCastException.
     */
    public final Object payload;

    public DeferredCallRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ComputableLiveData.a((ComputableLiveData) this.payload);
                return;
            case 1:
                InterstitialAdLoader.b((Gb) this.payload);
                return;
            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.payload);
                return;
            case 3:
                ((Function0) this.payload).invoke();
                return;
            case 4:
                com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) this.payload);
                return;
            case 5:
                com.ironsource.ae.h((com.ironsource.ae) this.payload);
                return;
            case 6:
                com.applovin.impl.f1.e((com.applovin.impl.f1) this.payload);
                return;
            case 7:
                io.didomi.sdk.ja.d((DidomiToggle) this.payload);
                return;
            case 8:
                io.didomi.sdk.ph.h((io.didomi.sdk.d3) this.payload);
                return;
            case 9:
                io.didomi.sdk.sa.i((View) this.payload);
                return;
            // Reached for every kind not listed above, so the payload must then be a Class.
            default:
                com.ironsource.wb.e((Class) this.payload);
                return;
        }
    }
}
