/*
 * Wraps a Debug.MemoryInfo as a one-argument function: invoke takes a stat name and returns that
 * info's getMemoryStat value for it.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.Debug;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MemoryStatFunction extends FunctionReferenceImpl implements Function1 {
    public MemoryStatFunction(Debug.MemoryInfo memoryInfo) {
        super(1, memoryInfo, Debug.MemoryInfo.class, "getMemoryStat", "getMemoryStat(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        // The receiver kept by the base class is the MemoryInfo given to the constructor.
        return ((Debug.MemoryInfo) this.receiver).getMemoryStat(p0);
    }
}
