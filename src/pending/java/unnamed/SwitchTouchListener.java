/*
 * Sends touch events to one of two static handlers chosen by kind and returns that handler's
 * answer on whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class SwitchTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwitchTouchListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return com.applovin.impl.d2.F(view, motionEvent);
            // Any kind other than 0 goes to the second handler.
            default:
                return com.inmobi.media.k60.a(view, motionEvent);
        }
    }
}
