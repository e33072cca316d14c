/*
 * Touch listener that forwards each touch to one of two handlers chosen by type, passing the
 * target, view and event. Type 0 goes to InMobiAdActivity.d and any other value to o1.a, and the
 * handler's boolean decides whether the touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class TouchDispatcher implements View.OnTouchListener {

    public final Object target;
    public final int type;

    public TouchDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                return InMobiAdActivity.d((InMobiAdActivity) obj, view, motionEvent);
            default:
                return com.vungle.ads.internal.o1.a((com.vungle.ads.internal.o1) obj, view, motionEvent);
        }
    }

}
