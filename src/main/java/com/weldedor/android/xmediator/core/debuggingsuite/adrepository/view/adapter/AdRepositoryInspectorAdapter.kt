/*
 * Shows ConfigInfo lists as expandable section cards, one per ad format, with ListAdapter diffing.
 * The expand and collapse flags for each format are kept in sets inside the adapter. A card toggle
 * flips a set entry and rebinds that card, and each bind reads the sets to decide which sections
 * are open. Pop, edit and show clicks go to callbacks that the owning screen sets.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositorySectionCardView
import com.weldedor.android.xmediator.core.internal.AdFormat

internal class AdRepositoryInspectorAdapter :
    ListAdapter<ConfigInfo, AdRepositoryInspectorAdapter.SectionViewHolder>(DIFF_CALLBACK) {

    /**
     * Null until the owner sets it, and a click with no callback does nothing. Each callback
     * receives the ConfigInfo that the card was bound with.
     */
    var onPopClick: ((ConfigInfo) -> Unit)? = null
    var onEditClick: ((ConfigInfo) -> Unit)? = null
    var onShowClick: ((ConfigInfo) -> Unit)? = null
    /**
     * Per-type UI state lives here, not in ConfigInfo. Card state therefore survives view
     * recycling and every refreshed list. The names map to the card's sections as follows:
     * sectionOpen feeds the configuration, contentOpen the cached ads list, detailsOpen the
     * placements and editing the metrics.
     */
    private val sectionOpen = mutableSetOf<AdFormat>()
    private val contentOpen = mutableSetOf<AdFormat>()
    private val detailsOpen = mutableSetOf<AdFormat>()
    /**
     * Types are stored when collapsed, so a type that has not been toggled shows its card open.
     */
    private val disabledTypes = mutableSetOf<AdFormat>()
    /**
     * No set is ever cleared here, so a format that leaves the list and later returns keeps its
     * card state.
     */
    private val editing = mutableSetOf<AdFormat>()


    class SectionViewHolder(internal val view: AdRepositorySectionCardView) : RecyclerView.ViewHolder(view)

    companion object {
        // Items match by type, so a format keeps its card across lists. A card is rebound only
        // when equals reports that its ConfigInfo changed.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConfigInfo>() {
            override fun areItemsTheSame(oldItem: ConfigInfo, newItem: ConfigInfo): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: ConfigInfo, newItem: ConfigInfo): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // The callbacks capture this item and holder, so they act on the config from the card's
        // latest bind.
        val it = getItem(position)
        holder.view.bind(
            config = it,
            isCollapsed = disabledTypes.contains(it.type),
            configurationExpanded = sectionOpen.contains(it.type),
            placementsExpanded = detailsOpen.contains(it.type),
            cacheExpanded = contentOpen.contains(it.type),
            metricsExpanded = editing.contains(it.type),
            onCollapseToggle = { toggle(it.type, disabledTypes, holder) },
            onConfigurationToggle = { toggle(it.type, sectionOpen, holder) },
            onPlacementsToggle = { toggle(it.type, detailsOpen, holder) },
            onCacheToggle = { toggle(it.type, contentOpen, holder) },
            onMetricsToggle = { toggle(it.type, editing, holder) },
            onPopClick = { onPopClick?.invoke(it) },
            onEditClick = { onEditClick?.invoke(it) },
            onShowClick = { onShowClick?.invoke(it) },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // There is only one view type: every card fills the list's width and wraps its height.
        return AdRepositorySectionCardView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }.let(::SectionViewHolder)
    }

    private fun toggle(type: AdFormat, set: MutableSet<AdFormat>, holder: SectionViewHolder) {
        // add returns false when the type is already present, so the entry is removed instead. For
        // example, a type already in editing is removed, and the rebind then passes
        // metricsExpanded as false.
        if (!set.add(type)) {
            set.remove(type)
        }
        // NO_POSITION means the holder has no current adapter position, for example during
        // removal, so no rebind is requested.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }
}
