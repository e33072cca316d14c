/*
 * Renders each A/B test as a vertical LinearLayout that is rebuilt from scratch on every bind: a
 * title line, then one clickable line per group. updateData replaces the list and redraws all
 * rows. The click listener is read at click time, so it can be set before or after data arrives.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.presentation.ABTestUI

/**
 * The A/B test list: each test's name and its groups; a tap on a group reports the test's
 * position and the group.
 */
internal class ABTestAdapter : RecyclerView.Adapter<ABTestAdapter.ABTestViewHolder>() {

    private var abTests: List<ABTestUI> = emptyList()
    private var onGroupClick: ((Int, ABGroupUI) -> Unit)? = null

    fun updateData(abTests: List<ABTestUI>) {
        this.abTests = abTests
        notifyDataSetChanged()
    }

    fun setOnGroupClickListener(listener: (position: Int, group: ABGroupUI) -> Unit) {
        onGroupClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ABTestViewHolder =
        ABTestViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

    override fun onBindViewHolder(holder: ABTestViewHolder, position: Int) {
        val container = holder.itemView as LinearLayout
        val context = container.context
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val test = abTests[position]
        // Holders are reused, so the old title and group lines must be removed before new ones are
        // added.
        container.removeAllViews()
        container.addView(TextView(context).apply {
            text = test.name
            textSize = 18f
            setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
            setPadding(padding, padding, padding, 0)
        })
        test.groups.forEach { group ->
            container.addView(TextView(context).apply {
                // A group can carry both marks, so a group that is both the user's group and
                // forced reads "B (current) (forced)".
                text = buildString {
                    append(group.name)
                    if (group.isUserGroup) append(" (current)")
                    if (group.isForced) append(" (forced)")
                }
                setTextColor(context.getColor(if (group.isForced) R.color.com_weldedor_color_loomit_blue else R.color.com_weldedor_color_on_background))
                setPadding(padding * 2, padding, padding, padding)
                // Reports the position captured at this bind. updateData rebinds every row, so the
                // position is refreshed with each new list.
                setOnClickListener { onGroupClick?.invoke(position, group) }
            })
        }
    }

    override fun getItemCount(): Int = abTests.size

    internal class ABTestViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView)
}
