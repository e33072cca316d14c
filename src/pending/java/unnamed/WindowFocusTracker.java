/*
 * Registers one window-focus listener on the first view it is given.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class WindowFocusTracker {
    public ViewTrackerState viewTracker;
    public FocusChangeListener focusListener;
    public FocusSession focusTracker;

    public final void attachFocusListener(@NonNull View view) {
        // Once a listener exists, later calls do nothing, even with other views.
        if (this.focusListener == null) {
            focusListener = new FocusChangeListener();
            view.getViewTreeObserver().addOnWindowFocusChangeListener(this.focusListener);
            // A view that already has focus produces no focus-change event, so the current app
            // state is dispatched at once.
            if (view.hasWindowFocus()) {
                FocusTrackingInit.ensureInitialized();
                AppStateHandler applicationStateHandler = AppStateRegistry.handler;
                applicationStateHandler.dispatch(applicationStateHandler.currentState());
            }
        }
    }
}
