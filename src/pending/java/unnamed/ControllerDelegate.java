/*
 * Wraps a controller in a DelegateBase subclass and exposes it through a final field set once at
 * construction.
 */
package unnamed;

import com.hyprmx.android.sdk.core.HyprMXController;

public final class ControllerDelegate extends DelegateBase {
    public final HyprMXController controller;

    public ControllerDelegate(HyprMXController controller) {
        super();
        this.controller = controller;
    }
}
