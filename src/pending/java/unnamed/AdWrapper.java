/*
 * A generic ad wrapper that passes its close target to the callback-adapter superclass, which
 * supplies its behaviour.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AdWrapper<InternalAdType extends InternalAd>
extends AdCallbackAdapter<InternalAdType, AdCloseTarget>
implements AdCallback {
    public AdWrapper(@NonNull AdCloseTarget adCloseTarget, @NonNull AdAdapter adAdapter) {
        super(adCloseTarget);
    }
}
