/*
 * A Runnable that picks, by kind, one of two ways to run the same stored callback. Kind 0 passes
 * it to FullscreenEventNotifier.runCallback, and any other kind passes it to z.b.
 */
package com.weldedor.android.xmediator.core.fullscreen;

import com.vungle.ads.internal.util.z;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Function0 callback;

    /**
     * The constructor takes the callback first and the kind second, the reverse of the field
     * order.
     */
    public CallbackRunnable(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FullscreenEventNotifier.runCallback(this.callback);
                return;
            default:
                z.b(this.callback);
                return;
        }
    }
}
