/*
 * Shows either one event or one ad with all its events, as a title over a block of text. The bind
 * that takes a collector starts a job that re-renders the text on each tick. onViewRecycled and
 * every bind cancel that job first, so a reused row never keeps updating with its previous event.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.EventDetailUI
import kotlinx.coroutines.Job

/**
 * A row of the event viewer: a title line and the event lines below it. A list row refreshes its
 * "seconds ago" on every tick of the collector it was given, until it is recycled.
 */
internal class ViewerEventView(context: Context) : LinearLayout(context) {

    private val title = TextView(context)
    private val details = TextView(context)
    private var tickJob: Job? = null

    init {
        orientation = VERTICAL
        // This is 12 dp in pixels, for example 24 at a density of 2.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        title.textSize = 16f
        title.setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
        details.setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
        addView(title)
        addView(details)
    }

    fun bind(event: ViewerEventUI, launchCollector: (onTick: () -> Unit) -> Job) {
        onViewRecycled()
        title.text = event.placementName ?: event.placementId
        details.text = describe(event)
        // post moves the text update onto the UI thread, whatever thread the tick runs on.
        tickJob = launchCollector { post { details.text = describe(event) } }
    }

    fun bind(detail: EventDetailUI) {
        onViewRecycled()
        title.text = detail.id
        // No tick job is started here, so the ages in a detail row stay as they were at bind time.
        details.text = detail.events.joinToString(separator = "\n") { describe(it) }
    }

    fun onViewRecycled() {
        tickJob?.cancel()
        tickJob = null
    }

    private fun describe(event: ViewerEventUI): String {
        // Whole seconds, truncated: an event 2,900 ms old shows as 2s ago.
        val secondsAgo = (System.currentTimeMillis() - event.timestamp) / 1000
        val line = "${event.eventType} · ${event.adType} · ${secondsAgo}s ago"
        return event.loadResult?.let { "$line\n$it" } ?: line
    }
}
