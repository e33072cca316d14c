/*
 * Shows one placement as two lines: the title and a " · "-joined detail line that bind builds from
 * flags and the optional cache state.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.PlacementInfo

/**
 * One placement of the inspector's card: its name and id, then how it is filled and its fill
 * state.
 */
internal class AdRepositoryPlacementRowView(context: Context) : LinearLayout(context) {

    private val title = TextView(context).apply {
        textSize = 13f
        setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
    }
    private val detail = TextView(context).apply {
        textSize = 12f
        setTextColor(context.getColor(R.color.com_weldedor_color_light_gray))
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(detail)
    }

    fun bind(placement: PlacementInfo) {
        // With a name the title is "name (id)", for example "Home (p1)"; without one it is just
        // the id.
        title.text = placement.name?.let { "$it (${placement.id})" } ?: placement.id
        // Items are added in a fixed order and "eager" or "lazy" always comes first, so the detail
        // line is never empty.
        detail.text = buildList {
            add(if (placement.isFillOnClose) "eager" else "lazy")
            if (placement.showLoading) add("single load")
            if (placement.isImmediateFocus) add("fill on close")
            // With no cache snapshot the line holds only the flags.
            placement.cache?.let { state ->
                add("attempts ${state.attempts}")
                if (state.fillPending) add("loading")
                // Integer division drops the remainder, so 2500 ms shows as "2s" and 999 ms as
                // "0s".
                add("${state.busyMillis / 1_000L}s")
            }
        }.joinToString(" · ")
    }
}
