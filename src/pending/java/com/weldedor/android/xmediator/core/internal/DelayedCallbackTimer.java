/*
 * One-shot timer that posts a task on a main-looper Handler after the given duration and keeps the
 * callback passed to start. fire runs that callback at most once, and after cancel or an earlier
 * fire, later fires do nothing.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.Handler;
import android.os.Looper;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import kotlin.jvm.functions.Function0;

import unnamed.TaskRunnable11;

public final class DelayedCallbackTimer {
    public Function0 callback;
    public boolean started;
    public boolean finished;
    public final long duration;
    public final Handler handler;

    public DelayedCallbackTimer(long duration) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.duration = duration;
        this.handler = handler;
    }

    public final void start(Function0 function0) {
        function0.getClass();
        // started never resets, so any second start, even after cancel or fire, is ignored.
        if (this.started) {
            return;
        }
        this.started = true;
        this.callback = function0;
        this.handler.postDelayed(new TaskRunnable11(this, 10), kotlin.time.b.f(this.duration));
    }

    public final void cancel() {
        if (XMediatorToggles.INSTANCE.getClearTimeControlCallbackOnCancel$com_weldedor_android_xmediator_core()) {
            this.callback = null;
        }
        // cancel leaves the posted task in the handler: the finished flag is what stops fire, and
        // the toggle only decides whether the callback reference is dropped.
        this.finished = true;
    }

    public static final void fire(DelayedCallbackTimer delayedCallbackTimer) {
        if (delayedCallbackTimer.finished) {
            return;
        }
        Function0 function0 = delayedCallbackTimer.callback;
        if (function0 != null) {
            function0.invoke();
        }
        delayedCallbackTimer.callback = null;
        delayedCallbackTimer.finished = true;
    }
}
