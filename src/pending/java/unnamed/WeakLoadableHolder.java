package unnamed;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import java.lang.ref.WeakReference;

/**
 * Keeps the loadable strongly, but the weakly referenced object may be collected at any time.
 */
public final class WeakLoadableHolder {
    public final Loadable loadable;
    public final WeakReference reference;

    public WeakLoadableHolder(WeakReference weakReference, Loadable loadable) {
        this.reference = weakReference;
        this.loadable = (Loadable) loadable;
    }
}
