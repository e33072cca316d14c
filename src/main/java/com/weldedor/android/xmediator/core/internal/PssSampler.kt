package com.weldedor.android.xmediator.core.internal

import android.os.Debug

/**
 * Reads the app's PSS from the debug memory info of this process.
 */
internal class PssSampler {

    fun collectMemoryStats(): PssStats {
        val info = Debug.MemoryInfo()
        Debug.getMemoryInfo(info)
        return PssStats(
            totalMb = info.totalPss.kbToMb(),
            javaMb = info.statValue("summary.java-heap").kbToMb(),
            nativeMb = info.statValue("summary.native-heap").kbToMb(),
            graphicsMb = info.statValue("summary.graphics").kbToMb(),
        )
    }

    private fun Debug.MemoryInfo.statValue(name: String): Int = getMemoryStat(name)?.toIntOrNull() ?: 0

    private fun Int.kbToMb(): Long = this / 1024L
}
