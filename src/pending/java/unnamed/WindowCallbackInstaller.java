/*
 * Wraps a Window's callback in a WindowTouchCallback that also receives the bridge, the
 * event-detection handler and the touch context, and holds the window and the optional view only
 * through weak references. install returns 1 when the window already has such a wrapper, so
 * repeated calls do not stack wrappers, and 0 after it installs a new one.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindowCallbackInstaller extends PopupInterceptorBase {

    @NotNull
    public final Window window;

    @Nullable
    public final View view;

    public WindowCallbackInstaller(@NotNull Window window, @Nullable View view) {
        this.window = window;
        this.view = view;
    }

    @Override
    public final int install(@NotNull SmartlookBridge smartlookBridge, @NotNull AutomaticEventDetectionHandler automaticEventDetectionHandler, @NotNull TouchDispatchContext touchDispatchContext) {
        Window.Callback callback = this.window.getCallback();
        if (callback instanceof WindowTouchCallback) {
            return 1;
        }
        Window window = this.window;
        // requireNonNull throws when the window has no callback yet, and this happens before
        // setCallback, so the window is left unchanged; a null view is passed as a null reference
        // rather than as an empty WeakReference.
        window.setCallback(new WindowTouchCallback(Objects.requireNonNull(callback), smartlookBridge, automaticEventDetectionHandler, touchDispatchContext, new WeakReference(this.window), this.view == null ? null : new WeakReference(this.view)));
        return 0;
    }
}
