/*
 * Lists one ViewerEventView per ad from the list set by updateData. It reuses recycled rows and
 * rebinds each one to its ad's id and event lines.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.adapter.ViewerEventView
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.EventDetailUI

/**
 * The detail screen's list: one row per ad of the placement with its events.
 */
internal class EventViewerDetailAdapter : BaseAdapter() {

    private var details: List<EventDetailUI> = emptyList()

    /**
     * Replaces the list wholesale and redraws.
     */
    fun updateData(details: List<EventDetailUI>) {
        this.details = details
        notifyDataSetChanged()
    }

    override fun getCount(): Int = details.size

    override fun getItem(position: Int): EventDetailUI = details[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? ViewerEventView ?: ViewerEventView(parent.context)
        // The detail bind cancels any tick job the recycled view still held and starts no new one.
        view.bind(details[position])
        return view
    }
}
