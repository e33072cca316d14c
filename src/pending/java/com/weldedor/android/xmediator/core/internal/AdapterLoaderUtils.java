package com.weldedor.android.xmediator.core.internal;

import android.os.Handler;
import android.os.Looper;

import com.drabenex.xmediator.core.utils.logging.Category;

import kotlin.jvm.functions.Function0;

public abstract class AdapterLoaderUtils {
    public static final String loaderTag = Category.constructor_impl("ADAPTER-LOADER");

    public static final void postToMain(Function0 function0) {
        // Handler.post always queues the call on the main looper, even when already on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new unnamed.PostToMainTask(function0, 2));
    }

    public static final void invokeCallback(Function0 function0) {
        // Runs inline on the caller's thread.
        function0.invoke();
    }
}
