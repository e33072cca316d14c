/*
 * Key listener that passes the view, key code and event to one of two static handlers, chosen by
 * type and given the stored target.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import io.didomi.sdk.qg;

public final class KeyDispatcher implements View.OnKeyListener {
    public final int type;
    public final Object target;

    public KeyDispatcher(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return qg.o((qg) this.target, view, i, keyEvent);
            default:
                return io.didomi.sdk.sd.i((io.didomi.sdk.sd) this.target, view, i, keyEvent);
        }
    }
}
