/*
 * A WebView that still runs the base touch and click handling but returns false from both, so
 * neither event is reported as handled.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NoTouchWebView extends WebView {
    @Override // android.webkit.WebView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // False marks the event as not consumed by this view, even though the WebView has already
        // processed it.
        return false;
    }

    @Override // android.view.View
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    public NoTouchWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
