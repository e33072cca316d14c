/*
 * Touch listener that hands each touch event and its view to a static handler and returns the
 * handler's consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class AdTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return com.applovin.impl.adview.b.c(view, motionEvent);
    }
}
