/*
 * Two ways to run a Kotlin function: runOnMainThread queues it on the main looper and returns
 * before it runs, while invokeCallback runs it at once on the calling thread.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public abstract class AdapterLoaderUtils {
    public static final String loaderTag = "ADAPTER-LOADER";

    public static final void runOnMainThread(Function0 function0) {
        new Handler(Looper.getMainLooper()).post(function0::invoke);
    }

    public static final void invokeCallback(Function0 function0) {
        function0.invoke();
    }
}
