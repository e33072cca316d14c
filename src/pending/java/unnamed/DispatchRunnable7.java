/*
 * One Runnable class covers several posted actions: kind picks the action and target is the single
 * object it acts on. One class can therefore be handed to any executor or handler for each case.
 * The work runs on whichever thread executes run.
 */
package unnamed;

import androidx.work.CoroutineWorker;

import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.drabenex.xmediator.core.api.NativeView;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.AdSimulationNativeAdapter;

import io.bidmachine.InitializationCallback;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable7
implements Runnable {
    /**
     * Cases 0 to 6 are explicit, and any other value falls to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so a target that does not match its kind throws
     * ClassCastException inside run.
     */
    public final Object target;

    public DispatchRunnable7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            case 6: {
                ((InitializationCallback)object).onInitialized();
                return;
            }
            case 5: {
                com.applovin.impl.j0.k((com.applovin.impl.j0)object);
                return;
            }
            case 4: {
                AdSimulationNativeAdapter.b((NativeView)object);
                return;
            }
            // The script calls animateModalIn only if the page defines it as a function, so a page
            // without it is left unchanged and raises no script error.
            case 3: {
                ((com.fyber.inneractive.sdk.flow.promo.ignite.ui.b)object).a("if(typeof animateModalIn === 'function') { animateModalIn(); }");
                return;
            }
            case 2: {
                XMediatorSdkProxy.e((Function0)object);
                return;
            }
            case 1: {
                TVPreferencesDialogActivity.t((TVPreferencesDialogActivity)object);
                return;
            }
            case 0: {
                CoroutineWorker.a((CoroutineWorker)object);
                return;
            }
            // Reached for a kind below 0 or above 6.
            default: {
                com.inmobi.media.lo.e((com.inmobi.media.lo)object);
            }
        }
    }
}
