/*
 * Builds a fixed stack of title, detail and divider once, and bind only rewrites the two texts, so
 * one row can be bound again to another item. The owning card decides whether the divider shows
 * through setDividerVisible.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.CachedItemInfo

/**
 * One cached ad of the inspector's card: its instance and network, then its placement, eCPM and
 * priority, with a divider below unless it is the last one.
 */
internal class AdRepositoryCachedItemRowView(context: Context) : LinearLayout(context) {

    private val title = TextView(context).apply {
        textSize = 13f
        setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
    }
    private val detail = TextView(context).apply {
        textSize = 12f
        setTextColor(context.getColor(R.color.com_weldedor_color_light_gray))
    }
    private val divider = View(context).apply {
        setBackgroundColor(context.getColor(R.color.com_weldedor_color_light_gray))
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(detail)
        // A height of 1 in LayoutParams is one raw pixel, not dp.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun bind(item: CachedItemInfo) {
        title.text = "${item.instanceName} · ${item.network} (${item.mediation})"
        // When placementName is null the placement id takes its place, for example "p1 · ecpm 2.5
        // · priority 3 · lid …".
        detail.text = "${item.placementName ?: item.placementId} · ecpm ${item.ecpm} · priority ${item.priority} · lid ${item.lifecycleId}"
    }

    fun setDividerVisible(visible: Boolean) {
        // GONE takes no layout space, so the last row ends with no gap below it.
        divider.visibility = if (visible) VISIBLE else GONE
    }
}
