package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * The waterfall stats of each placement (AdLoaderImpl was its implementation): how many waterfalls
 * it asked for and the eCPMs its filled instances loaded at (the latest 100). A placement's data is the stats its
 * next waterfall request sends, with the keys SessionMetricsCollector gives them: request_count,
 * and once an instance filled, cpm_last and impression_count (how many eCPMs are kept).
 */
internal class AdRequestLoader {
    private val requestCounts = ConcurrentHashMap<String, AtomicInteger>()
    private val cpms = ConcurrentHashMap<String, ConcurrentLinkedQueue<Float>>()

    fun incrementRequestCount(placementId: String) {
        requestCounts.getOrPut(placementId) { AtomicInteger() }.incrementAndGet()
    }

    fun saveLoadedInstance(info: FilledInstanceInfo) {
        val queue = cpms.getOrPut(info.placementId) { ConcurrentLinkedQueue() }
        queue.add(info.ecpm)
        if (queue.size > 100) queue.poll()
    }

    fun getPlacementData(placementId: String): Map<String, Any?> = buildMap {
        requestCounts[placementId]?.let { put("request_count", it.get()) }
        cpms[placementId]?.toList()?.takeIf { it.isNotEmpty() }?.let {
            put("cpm_last", it.last())
            put("impression_count", it.size)
        }
    }
}
