package com.weldedor.android.xmediator.core.internal;

import android.os.Debug;

import kotlin.text.StringsKt;

public final class MemoryInfoCollector {
    public final PssStats collectMemoryStats() {
        long total;
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        MemoryStatFunction memoryStatFunction = new MemoryStatFunction(memoryInfo);
        int totalPss = memoryInfo.getTotalPss();
        String str = (String) memoryStatFunction.invoke("summary.java-heap");
        // A null stat, or null from toLongOrNull, falls back to -1.
        Long javaHeapValue = str != null ? StringsKt.toLongOrNull(str) : null;
        long javaHeap = javaHeapValue != null ? javaHeapValue.longValue() : -1L;
        String str2 = (String) memoryStatFunction.invoke("summary.native-heap");
        Long nativeHeapValue = str2 != null ? StringsKt.toLongOrNull(str2) : null;
        long nativeHeap = nativeHeapValue != null ? nativeHeapValue.longValue() : -1L;
        String str3 = (String) memoryStatFunction.invoke("summary.graphics");
        Long graphicsValue = str3 != null ? StringsKt.toLongOrNull(str3) : null;
        long graphics = graphicsValue != null ? graphicsValue.longValue() : -1L;
        String str4 = (String) memoryStatFunction.invoke("summary.total-pss");
        Long totalValue = str4 != null ? StringsKt.toLongOrNull(str4) : null;
        if (totalValue != null) {
            total = totalValue.longValue();
        } else {
            // Without summary.total-pss, getTotalPss is used instead, and a value of zero or less
            // there also yields -1.
            total = totalPss > 0 ? totalPss : -1L;
        }
        return new PssStats(total >= 0 ? total / 1024 : -1L, javaHeap >= 0 ? javaHeap / 1024 : -1L, nativeHeap >= 0 ? nativeHeap / 1024 : -1L, graphics >= 0 ? graphics / 1024 : -1L);
    }
}
