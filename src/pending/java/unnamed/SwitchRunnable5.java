/*
 * Runnable whose type picks one of six deferred calls on a target with one argument, each branch
 * casting both to the types its callee expects. Every case except 3 forwards to a library method.
 * Case 3 loads a string into an interstitial host's MRAID view and reports any failure to the
 * host's listener.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.ironsource.Gf;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class SwitchRunnable5 implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pair type with matching target and argument types; a mismatch fails with
     * ClassCastException only when run executes.
     */
    public SwitchRunnable5(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target,
                        (DecoderCounters) this.argument);
                return;
            case 1:
                Gf.b((WeakReference) this.target, (Function1) this.argument);
                return;
            case 2:
                WorkForegroundRunnable.a((WorkForegroundRunnable) this.target, (SettableFuture) this.argument);
                return;
            case 3:
                // A null string throws from getClass before the try, so that case is not reported
                // to the listener.
                InterstitialAdHost interstitialAdHost = (InterstitialAdHost) this.target;
                String str = (String) this.argument;
                AdHostListener listener = interstitialAdHost.listener;
                str.getClass();
                try {
                    MraidViewController mraidView = interstitialAdHost.mraidView;
                    // A null MRAID view is reported as an error, not thrown. Any exception from
                    // load is logged and also reported.
                    if (mraidView == null) {
                        listener.onError(interstitialAdHost, new AdError("MraidAdView is null"));
                    } else {
                        mraidView.load(str);
                    }
                } catch (Throwable e) {
                    AdUtils.logError(e);
                    listener.onError(interstitialAdHost, new AdError(e));
                }
                return;
            case 4:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.target, (com.applovin.impl.g3) this.argument);
                return;
            // Every type above 4, and any negative type, takes this branch.
            default:
                com.applovin.impl.y1.d((com.applovin.impl.adview.g) this.target, (Runnable) this.argument);
                return;
        }
    }
}
