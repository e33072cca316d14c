package unnamed;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;

/**
 * The expiration listener of a MAX adapter. An expiry that comes before a listener is set waits in
 * pendingInfo and goes to the next listener set.
 */
public final class ExpirationHolder {
    public AdapterExpirationListener listener;
    public AdapterExpirationInfo pendingInfo;

    public void setListener(AdapterExpirationListener listener) {
        this.listener = listener;
        AdapterExpirationInfo pending = this.pendingInfo;
        if (listener != null && pending != null) {
            this.pendingInfo = null;
            listener.onExpired(pending);
        }
    }
}
