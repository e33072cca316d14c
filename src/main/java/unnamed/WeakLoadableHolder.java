package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds the adapter a MAX listener reports to: either strongly (loadable) or weakly (reference),
 * so the weakly held one may be collected at any time.
 */
public final class WeakLoadableHolder {
    public final Object loadable;
    public final WeakReference reference;

    public WeakLoadableHolder(WeakReference weakReference, Object loadable) {
        this.reference = weakReference;
        this.loadable = loadable;
    }
}
