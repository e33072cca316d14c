package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Passes touch events on to a static handler. */
public final class TouchEventForwarder implements View.OnTouchListener {
    /**
     * Whether the event counts as consumed is decided only by the static handler's return value.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return com.applovin.impl.f2.I(view, event);
    }
}
