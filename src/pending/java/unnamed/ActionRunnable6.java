/*
 * Runnable that captures a target, an argument and an extra value, then passes all three to one of
 * two static calls chosen by kind. Kind 0 casts them to Ja, S2 and m3 for Ja$d.c, and any other
 * kind casts them to Activity, cb and String for cb.c. A mismatch between kind and the captured
 * types only fails when run executes the cast.
 */
package unnamed;

import android.app.Activity;

import com.ironsource.Ja;
import com.ironsource.Ja$d;
import com.ironsource.S2;

public final class ActionRunnable6
implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public ActionRunnable6(Object target, int kind, Object argument,
                           Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            default: {
                com.ironsource.cb.c((Activity)target, (com.ironsource.cb)argument, (String)extra);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the Ja$d.c call, while
            // the default branch returns before it.
            case 0: 
        }
        Ja$d.c((Ja)target, (S2)argument, (com.ironsource.m3)extra);
    }
}
