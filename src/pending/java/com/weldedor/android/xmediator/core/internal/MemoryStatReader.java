/*
 * Function1 bound to one Debug.MemoryInfo: invoke looks up a named memory statistic by calling
 * getMemoryStat on that receiver and returns its string value.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.Debug;

import kotlin.jvm.functions.Function1;

import unnamed.MemoryInfoReference;

public final class MemoryStatReader extends MemoryInfoReference implements Function1<String, String> {
    public MemoryStatReader(Debug.MemoryInfo memoryInfo) {
        super(1, memoryInfo, Debug.MemoryInfo.class, "getMemoryStat", "getMemoryStat(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(String str) {
        return ((Debug.MemoryInfo) this.receiver).getMemoryStat(str);
    }
}
