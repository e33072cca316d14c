/*
 * Renders a throwable and its cause chain as one pipe-separated line held near 8000 characters.
 * buildTrimmedTrace splits the output into head lines (top frames and leading causes) and tail
 * lines (skipped-cause note, root cause, suppressed). It uses appendFrames to drop frames shared
 * with the enclosing throwable. If the result is too long, formatThrowable first retries with
 * halved frame limits. If it is still too long, it keeps the tail and trims the head at a
 * separator, inserting a truncation marker.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.max
import kotlin.math.min

internal class StackTraceFormatter {
    /**
     * When focusFrame is set and sits among omitted frames, it gets its own "(matched)" line so it
     * survives trimming.
     */
    fun formatThrowable(t: Throwable, focusFrame: StackTraceElement?): String {
        var (infoFrames, infoExtras) = buildTrimmedTrace(t, focusFrame, FRAME_LIMIT, CAUSE_FRAME_LIMIT)
        var trace = (infoFrames + infoExtras).joinToString(separator = "|")
        if (trace.length > TOTAL_CHAR_LIMIT) {
            // Halved limits give 20 top frames and 10 per cause.
            val (compactFrames, compactExtras) = buildTrimmedTrace(t, focusFrame, max(1, FRAME_LIMIT / 2), max(1, CAUSE_FRAME_LIMIT / 2))
            infoFrames = compactFrames
            infoExtras = compactExtras
            trace = (compactFrames + compactExtras).joinToString(separator = "|")
        }
        if (trace.length <= TOTAL_CHAR_LIMIT) return trace
        if (infoExtras.isEmpty()) {
            // Cut at the last separator that fits, or hard at the limit
            val headCut = trace.lastIndexOf('|', TOTAL_CHAR_LIMIT - 1)
            val headEnd = if (headCut > 0) headCut else TOTAL_CHAR_LIMIT
            val head = trace.substring(0, headEnd)
            // Counts everything dropped, including the separator at the cut point.
            val omitted = trace.length - headEnd
            val suffix = "|...[stacktrace truncated, +$omitted chars]"
            return head + suffix
        } else {
            // The tail carries the root cause, so it is kept whole and only the head frames give
            // way.
            var exJoined = infoExtras.joinToString(separator = "|")
            if (exJoined.length > TOTAL_CHAR_LIMIT) {
                // Zero limits keep each header and the omitted-frame counts, but no frame lines.
                val (_, heavyExtras) = buildTrimmedTrace(t, focusFrame, frames = 0, causeFrames = 0)
                val heavyJoined = heavyExtras.joinToString(separator = "|")
                exJoined = if (heavyJoined.length > TOTAL_CHAR_LIMIT) {
                    val tIdx = heavyJoined.lastIndexOf('|', TOTAL_CHAR_LIMIT - 1)
                    // With no separator before the limit, the tail becomes empty.
                    heavyJoined.substring(0, if (tIdx > 0) tIdx else 0)
                } else {
                    heavyJoined
                }
            }
            val infoFramesJoined = infoFrames.joinToString(separator = "|")
            // Leaves 50 of the 8000 characters for the marker and separators. Example: a 6000-char
            // head and a 3000-char tail give a budget of 4950, so the head is cut at the last '|'
            // at or before index 4949.
            val reserveLimit = 7950
            val framesBudget = reserveLimit - exJoined.length
            val framesCut = if (infoFramesJoined.length <= framesBudget) infoFramesJoined.length else {
                val cutFrom = max(1, framesBudget) - 1
                infoFramesJoined.lastIndexOf('|', cutFrom).let { if (it > 0) it else 0 }
            }
            val framesPart = infoFramesJoined.substring(0, framesCut)
            // Continuing the example with a cut at 4900 and a trace length of 9001: 9001 − 4900 −
            // 3000 − 1 = 5100 omitted chars.
            val omitted = trace.length - framesCut - exJoined.length - if (exJoined.isNotEmpty()) 1 else 0
            val middle = "...[stacktrace truncated, +$omitted chars]"
            val parts = listOf(framesPart, middle, exJoined)
            // Empty parts are dropped so no doubled separators appear.
            return parts.filter { it.isNotEmpty() }.joinToString("|")
        }
    }

    private fun buildTrimmedTrace(
        t: Throwable,
        focusFrame: StackTraceElement?,
        frames: Int,
        causeFrames: Int
    ): Pair<List<String>, List<String>> {
        val info = mutableListOf<String>()
        val extras = mutableListOf<String>()
        // Identity, not equals, decides a repeat, so distinct but equal throwables are still
        // listed.
        val visited = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        // Cause chain, stopping at the first repeated throwable
        val chain = generateSequence(t) { current -> current.cause }
            .takeWhile { visited.add(it) }
            .toList()

        // The top throwable has no parent to diff against, so all its frames count.
        appendFrames(info, chain[0].stackTrace, null, frames, focusFrame)

        val chainNoTop = chain.drop(1)
        // Example: 10 causes give headCount 7, two skipped middle causes and the root. With 8 or
        // fewer causes, every cause but the root goes in the head.
        val headCount = if (chainNoTop.size > 8) 7 else max(0, chainNoTop.size - 1)
        chainNoTop.take(headCount).forEachIndexed { idx, thr ->
            info += "Caused by: ${describeThrowable(thr, sanitizePipes = true, maxMessage = 300)}"
            // chain[idx] is the throwable whose cause is thr, since chainNoTop is offset by one.
            val prev = chain[idx].stackTrace
            appendFrames(info, thr.stackTrace, prev, causeFrames, focusFrame)
        }

        if (chainNoTop.isNotEmpty()) {
            val midSkipped = chainNoTop.drop(headCount).dropLast(1)
            if (midSkipped.isNotEmpty()) extras += "... ${midSkipped.size} causes omitted"
            if (focusFrame != null && midSkipped.isNotEmpty()) {
                // Only the frames of skipped causes are searched here; causes that are shown are
                // checked in appendFrames.
                val hit = midSkipped.any { thr -> thr.stackTrace?.any { it == focusFrame } == true }
                if (hit) extras += "(matched) at $focusFrame"
            }
            val root = chain.last()
            extras += "Caused by: ${describeThrowable(root, sanitizePipes = true, maxMessage = 300)}"
            // Root frames are diffed against the throwable just above it in the chain.
            appendFrames(extras, root.stackTrace, chain[chain.size - 2].stackTrace, causeFrames, focusFrame)
        }

        // Only the top throwable's suppressed list is shown, and without frames.
        val sup = t.suppressed ?: emptyArray()
        val supLimit = if (SUPPRESSED_LIMIT < sup.size) sup.take(SUPPRESSED_LIMIT) else sup.toList()
        supLimit.forEach { s -> extras += "Suppressed: ${describeThrowable(s, sanitizePipes = true, maxMessage = 300)}" }
        val rest = sup.size - SUPPRESSED_LIMIT
        if (rest > 0) extras += "... $rest more suppressed"
        return info to extras
    }

    companion object {
        private const val FRAME_LIMIT = 40
        private const val CAUSE_FRAME_LIMIT = 20
        private const val SUPPRESSED_LIMIT = 3
        private const val TOTAL_CHAR_LIMIT = 8000

        fun describeThrowable(t: Throwable, sanitizePipes: Boolean, maxMessage: Int): String {
            // Line breaks become spaces and, when asked, pipes become slashes, so a message cannot
            // split the joined trace.
            val m = t.message?.replace('\r', ' ')?.replace('\n', ' ')?.let { if (sanitizePipes) it.replace('|', '/') else it }
            val msg = when {
                m == null -> null
                m.length <= maxMessage -> m
                else -> m.substring(0, maxMessage) + "…[+${m.length - maxMessage} chars]"
            }
            // A null or blank message yields just the class name.
            return t::class.java.name + (if (msg.isNullOrBlank()) "" else ": $msg")
        }

        private fun appendFrames(
            info: MutableList<String>,
            frames: Array<StackTraceElement>,
            parent: Array<StackTraceElement>?,
            limit: Int,
            focus: StackTraceElement?
        ) {
            val parentFrames = parent ?: emptyArray()
            var framesInCommon = 0
            // Walks backward from the bottom of both traces while frames match, like the JDK's
            // "... n more".
            while (framesInCommon < frames.size && framesInCommon < parentFrames.size && frames[frames.size - 1 - framesInCommon] == parentFrames[parentFrames.size - 1 - framesInCommon]) {
                framesInCommon++
            }
            // Example: 30 frames sharing 12 with the parent under limit 10 keep 10, report 8
            // omitted and add "... 12 more".
            val keep = min(limit, frames.size - framesInCommon)
            for (i in 0 until keep) {
                info += frames[i].toString()
            }
            val omitted = frames.size - framesInCommon - keep
            if (omitted > 0) {
                info += "... $omitted frames omitted"
                if (focus != null) {
                    // Searches only the unique frames that were not printed.
                    val hit = (keep until (frames.size - framesInCommon)).any { frames[it] == focus }
                    if (hit) info += "(matched) at $focus"
                }
            }
            if (framesInCommon > 0) info += "... $framesInCommon more"
        }
    }
}
