/*
 * Clears the wrapper's delegate when the view's window detaches. Attaching does nothing, so the
 * delegate is not restored on reattach.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowDetachListener implements ViewTreeObserver.OnWindowAttachListener {
    public final ClickListenerWrapper host;

    public WindowDetachListener(ClickListenerWrapper clickListenerWrapper) {
        this.host = clickListenerWrapper;
    }

    @Override
    public final void onWindowAttached() {
    }

    @Override
    public final void onWindowDetached() {
        this.host.delegate = null;
    }
}
