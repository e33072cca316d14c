/*
 * Groups mutable keyboard state: a frame, a visibility flag and a global-layout listener held
 * weakly, so get() may return null once the listener is collected.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class LayoutListenerHolder {

    public JsonRect keyboardFrame;

    public WeakReference<ViewTreeObserver.OnGlobalLayoutListener> layoutListener;

    public boolean keyboardVisible;
}
