/*
 * Sends a view click to one of three static handlers chosen by the type fixed at construction,
 * passing the stored target, the stored argument and the clicked view.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchingClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        // Types 0 and 1 each have their own handler, and any other value, negative ones included,
        // goes to the third; each cast throws ClassCastException if a stored object has another
        // class.
        switch (type) {
            case 0:
                com.chartboost.sdk.impl.bm.a((com.chartboost.sdk.impl.bm) target, (Function0) argument, view);
                return;
            case 1:
                io.didomi.sdk.of.n((io.didomi.sdk.of) target, (io.didomi.sdk.d6) argument, view);
                return;
            default:
                io.didomi.sdk.sd.g((io.didomi.sdk.sd) target, (io.didomi.sdk.qd.b) argument, view);
                return;
        }
    }
}
