/*
 * Reads this process's memory figures through Debug.getMemoryInfo and returns total PSS, Java
 * heap, native heap and graphics as a PssStats. Each named summary stat is fetched through
 * MemoryStatFunction and parsed to a long, with -1 standing for a stat that is missing or not a
 * number. Only the total has a second source: the info's getTotalPss.
 */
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
        String javaHeapStat = (String) memoryStatFunction.invoke("summary.java-heap");
        // A null stat, or null from toLongOrNull, falls back to -1.
        Long javaHeapValue = javaHeapStat != null ? StringsKt.toLongOrNull(javaHeapStat) : null;
        long javaHeap = javaHeapValue != null ? javaHeapValue.longValue() : -1L;
        String nativeHeapStat = (String) memoryStatFunction.invoke("summary.native-heap");
        Long nativeHeapValue = nativeHeapStat != null ? StringsKt.toLongOrNull(nativeHeapStat) : null;
        long nativeHeap = nativeHeapValue != null ? nativeHeapValue.longValue() : -1L;
        String graphicsStat = (String) memoryStatFunction.invoke("summary.graphics");
        Long graphicsValue = graphicsStat != null ? StringsKt.toLongOrNull(graphicsStat) : null;
        long graphics = graphicsValue != null ? graphicsValue.longValue() : -1L;
        String totalPssStat = (String) memoryStatFunction.invoke("summary.total-pss");
        Long totalValue = totalPssStat != null ? StringsKt.toLongOrNull(totalPssStat) : null;
        if (totalValue != null) {
            total = totalValue.longValue();
        } else {
            // If the total-pss stat is missing or unparseable, getTotalPss is used, but only when
            // it is above zero; zero or less becomes -1.
            total = totalPss > 0 ? totalPss : -1L;
        }
        // The platform reports these in kilobytes, so integer division by 1024 gives megabytes,
        // e.g. 204800 gives 200 and 1500 gives 1. Every -1 passes through unchanged. The arguments
        // are in the order total, Java heap, native heap, graphics.
        return new PssStats(total >= 0 ? total / 1024 : -1L, javaHeap >= 0 ? javaHeap / 1024 : -1L, nativeHeap >= 0 ? nativeHeap / 1024 : -1L, graphics >= 0 ? graphics / 1024 : -1L);
    }
}
