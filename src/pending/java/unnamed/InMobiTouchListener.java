/*
 * Forwards every touch event to jt.a and returns its result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class InMobiTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return com.inmobi.media.jt.a(view, event);
    }
}
