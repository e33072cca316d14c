package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositorySectionCardView
import com.weldedor.android.xmediator.core.internal.AdMetricsSource

internal class AdRepositoryInspectorAdapter :
    ListAdapter<ConfigInfo, AdRepositoryInspectorAdapter.SectionViewHolder>(DIFF_CALLBACK) {

    var onPopClick: ((ConfigInfo) -> Unit)? = null
    var onEditClick: ((ConfigInfo) -> Unit)? = null
    var onShowClick: ((ConfigInfo) -> Unit)? = null
    /**
     * Per-type UI state lives here, not in ConfigInfo. Card state therefore survives view
     * recycling and every refreshed list. The names map as follows: sectionOpen feeds
     * isContentOpen and contentOpen feeds isAdListOpen.
     */
    private val sectionOpen = mutableSetOf<AdMetricsSource>()
    private val contentOpen = mutableSetOf<AdMetricsSource>()
    private val detailsOpen = mutableSetOf<AdMetricsSource>()
    /**
     * Types are stored when disabled, so a type that has not been toggled counts as enabled.
     */
    private val disabledTypes = mutableSetOf<AdMetricsSource>()
    private val editing = mutableSetOf<AdMetricsSource>()


    class SectionViewHolder(internal val view: AdRepositorySectionCardView) : RecyclerView.ViewHolder(view)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConfigInfo>() {
            override fun areItemsTheSame(oldItem: ConfigInfo, newItem: ConfigInfo): Boolean {
                // Rows are matched by type, so a refreshed entry with the same type updates its
                // card instead of replacing it.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: ConfigInfo, newItem: ConfigInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // The click lambdas capture this bound item and pass it to the screen's callbacks.
        val it = getItem(position)
        holder.view.bind(
            info = it,
            isContentOpen = sectionOpen.contains(it.type),
            isAdListOpen = contentOpen.contains(it.type),
            isDetailsOpen = detailsOpen.contains(it.type),
            enabled = !disabledTypes.contains(it.type),
            editing = editing.contains(it.type),
            onEnabledToggle = { toggle(it.type, disabledTypes, holder) },
            onAdListToggle = { toggle(it.type, contentOpen, holder) },
            onDetailsToggle = { toggle(it.type, detailsOpen, holder) },
            onSectionToggle = { toggle(it.type, sectionOpen, holder) },
            onEditingToggle = { toggle(it.type, editing, holder) },
            onPopClick = { onPopClick?.invoke(it) },
            onEditClick = { onEditClick?.invoke(it) },
            onShowClick = { onShowClick?.invoke(it) },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return AdRepositorySectionCardView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }.let(::SectionViewHolder)
    }

    private fun toggle(type: AdMetricsSource, set: MutableSet<AdMetricsSource>, holder: SectionViewHolder) {
        // A failed add means the type was already present, so it is removed, which flips the flag.
        if (!set.add(type)) {
            set.remove(type)
        }
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to a row, so no rebind is requested even
        // though the set has changed.
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }
}
