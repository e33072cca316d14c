/*
 * Backs an AdapterView with the rows set by updateData. Each row is a reused ViewerEventView that
 * is rebound to its event and given the tick collector, and a tap on it calls the detail callback.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import kotlinx.coroutines.Job

/**
 * The event viewer's list: the latest event of each placement; a tap opens the placement's
 * detail.
 */
internal class EventViewerAdapter(
    private val launchCollector: (onTick: () -> Unit) -> Job,
    private val openDetail: (ViewerEventUI) -> Unit,
) : BaseAdapter() {

    private var events: List<ViewerEventUI> = emptyList()

    /**
     * Replaces the list wholesale and asks the list to redraw.
     */
    fun updateData(events: List<ViewerEventUI>) {
        this.events = events
        notifyDataSetChanged()
    }

    override fun getCount(): Int = events.size

    override fun getItem(position: Int): ViewerEventUI = events[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? ViewerEventView ?: ViewerEventView(parent.context)
        val event = events[position]
        // Binding cancels the recycled row's previous tick job before starting one for this event.
        view.bind(event, launchCollector)
        view.setOnClickListener { openDetail(event) }
        return view
    }
}
