/*
 * Wraps a window's callback to watch touches. Each touch event goes first to a gesture detector
 * and then on to the wrapped callback. When the window detaches, the detector is reset and the
 * frame metrics listener kept for this window is unregistered. The window is held only through a
 * weak reference, so it may already be gone when the detach runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindowTouchCallback extends WindowCallbackWrapper {
    public final GestureDetector2 touchHelper;
    public final WeakReference<Window> windowRef;

    public WindowTouchCallback(@NotNull Window.Callback window, @NotNull SmartlookBridge touchHandlerInstance, @NotNull AutomaticEventDetectionHandler purpose, @NotNull TouchDispatchContext certSM, @NotNull WeakReference context, @Nullable WeakReference renderRef) {
        super(window);
        // getClass() throws NullPointerException right away on a null callback.
        window.getClass();
        this.windowRef = context;
        this.touchHelper = new GestureDetector2(new TouchGestureHandler(renderRef, touchHandlerInstance, purpose));
    }

    @Override
    public final boolean dispatchTouchEvent(@NotNull MotionEvent intent) {
        intent.getClass();
        try {
            // The detector sees the event before the wrapped callback does.
            this.touchHelper.handleTouchEvent(intent);
        } catch (Exception unused) {
            // touch tracking must never break event dispatch
        }
        // Whatever the detector did, the event still reaches the wrapped callback, and that
        // callback's result is returned.
        return super.dispatchTouchEvent(intent);
    }

    @Override
    public final void onAttachedToWindow() {
        Window key = this.windowRef.get();
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.touchHelper.reset();
        Window key = this.windowRef.get();
        if (key != null) {
            WeakHashMap listeners = FrameMetricsTracker.listeners;
            if (listeners != null) {
                // Because the entry is removed from the shared weak map first, the listener leaves
                // the map even if unregistering it fails.
                Window.OnFrameMetricsAvailableListener listener = (Window.OnFrameMetricsAvailableListener) listeners.remove(key);
                if (listener != null) {
                    try {
                        key.removeOnFrameMetricsAvailableListener(listener);
                    } catch (Exception unused) {
                        // removal is best-effort
                    }
                }
            }
        }
        // The wrapped callback is told of the detach only after this cleanup.
        super.onDetachedFromWindow();
    }
}
