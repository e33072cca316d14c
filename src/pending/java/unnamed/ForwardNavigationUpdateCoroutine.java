/*
 * Coroutine body that enables or disables the browser's forward button. create copies the flag and
 * presenter into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs invokeSuspend immediately. invokeSuspend logs the new state, clears the presenter's closed
 * flag and updates the button.
 */
package unnamed;

import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ForwardNavigationUpdateCoroutine extends ua3 implements Function2 {

    public final boolean forwardEnabled;

    public final BrowserAdController presenter;

    public ForwardNavigationUpdateCoroutine(boolean forwardEnabled, BrowserAdController hyprMXBrowserPresenter, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.forwardEnabled = forwardEnabled;
        this.presenter = hyprMXBrowserPresenter;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new ForwardNavigationUpdateCoroutine(forwardEnabled, presenter, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardNavigationUpdateCoroutine) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 suspended = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        boolean z = this.forwardEnabled;
        HyprMXLog.d("HyprMXBrowserPresenter", "Updating forward navigation to (" + z + ')');
        BrowserAdController hyprMXBrowserPresenter = this.presenter;
        // closed is reset on every update, whatever the forward state.
        hyprMXBrowserPresenter.closed = false;
        HyprMXBrowserActivity hyprMXBrowserActivity = hyprMXBrowserPresenter.activity;
        // The activity may be absent; then only the log and the closed flag change, and the button
        // is left untouched.
        if (hyprMXBrowserActivity != null) {
            BrowserViews views = hyprMXBrowserActivity.q;
            ((BrowserLayoutBinding) views.binding).forwardButton.setEnabled(z);
        }
        // Finishes in one pass and never returns the suspended marker.
        return Unit.INSTANCE;
    }
}
