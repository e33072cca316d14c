/*
 * Window attach listener that clears the wrapper's delegate once the view leaves its window; the
 * wrapper then no longer holds that delegate.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class DetachClearListener implements ViewTreeObserver.OnWindowAttachListener {
    public final DateSetListenerWrapper wrapper;

    public DetachClearListener(DateSetListenerWrapper dateSetListenerWrapper) {
        this.wrapper = dateSetListenerWrapper;
    }

    /**
     * Attaching does nothing, so a reattached view does not get its delegate back.
     */
    @Override
    public final void onWindowAttached() {
    }

    @Override
    public final void onWindowDetached() {
        this.wrapper.delegate = null;
    }
}
