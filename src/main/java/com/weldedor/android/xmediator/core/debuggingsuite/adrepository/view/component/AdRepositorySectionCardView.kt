/*
 * Renders one ad-space configuration as a collapsible card: the constructor inflates a layout and
 * styles the three action buttons, and bind() then fills the title, subtitle, count badges and
 * four collapsible subsections (configuration, placements, cache, metrics) from a ConfigInfo. The
 * card keeps no expand or collapse state of its own. Every flag comes in through bind(), and every
 * header tap goes back out through a callback, so a tap changes the card only when the caller
 * binds again with new flags. The lazy view lookups rely on the layout being inflated in init
 * before any of them is first read.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.internal.AdSpaceUtils
import com.weldedor.android.xmediator.core.internal.Fullscreen

internal class AdRepositorySectionCardView(context: Context) : LinearLayout(context) {

    /**
     * Created on the first bind that shows metrics and kept for later binds, so the metrics view
     * is added to metricsContainer once, not on every bind.
     */
    private var metricsSection: AdRepositoryMetricsSectionView? = null

    /**
     * Each lookup runs on first access and caches the view it finds, so it must not be read before
     * init has inflated the layout.
     */
    private val cacheCollapseIcon: ImageView by lazy { findViewById(R.id.cacheCollapseIcon) }
    private val cacheContentContainer: LinearLayout by lazy { findViewById(R.id.cacheContentContainer) }
    private val cacheCountBadge: TextView by lazy { findViewById(R.id.cacheCountBadge) }
    private val cacheHeaderRow: LinearLayout by lazy { findViewById(R.id.cacheHeaderRow) }
    private val collapseIcon: ImageView by lazy { findViewById(R.id.collapseIcon) }
    private val configurationCard: View by lazy { findViewById(R.id.configurationCard) }
    private val configurationCollapseIcon: ImageView by lazy { findViewById(R.id.configurationCollapseIcon) }
    private val configurationHeaderRow: LinearLayout by lazy { findViewById(R.id.configurationHeaderRow) }
    private val configurationView: AdRepositoryConfigurationView by lazy { findViewById(R.id.configurationView) }
    private val contentContainer: LinearLayout by lazy { findViewById(R.id.contentContainer) }
    private val countBadge: TextView by lazy { findViewById(R.id.countBadge) }
    private val editButton: Button by lazy { findViewById(R.id.editButton) }
    private val emptyStateText: TextView by lazy { findViewById(R.id.emptyStateText) }
    private val headerDivider: View by lazy { findViewById(R.id.headerDivider) }
    private val headerRow: LinearLayout by lazy { findViewById(R.id.headerRow) }
    private val itemsContainer: LinearLayout by lazy { findViewById(R.id.itemsContainer) }
    private val metricsCollapseIcon: ImageView by lazy { findViewById(R.id.metricsCollapseIcon) }
    private val metricsContainer: FrameLayout by lazy { findViewById(R.id.metricsContainer) }
    private val metricsDivider: View by lazy { findViewById(R.id.metricsDivider) }
    private val metricsHeaderRow: LinearLayout by lazy { findViewById(R.id.metricsHeaderRow) }
    private val metricsUptimeText: TextView by lazy { findViewById(R.id.metricsUptimeText) }
    private val placementsCollapseIcon: ImageView by lazy { findViewById(R.id.placementsCollapseIcon) }
    private val placementsContainer: LinearLayout by lazy { findViewById(R.id.placementsContainer) }
    private val placementsCountBadge: TextView by lazy { findViewById(R.id.placementsCountBadge) }
    private val placementsHeaderRow: LinearLayout by lazy { findViewById(R.id.placementsHeaderRow) }
    private val popButton: Button by lazy { findViewById(R.id.popButton) }
    private val showButton: Button by lazy { findViewById(R.id.showButton) }
    private val subtitleText: TextView by lazy { findViewById(R.id.subtitleText) }
    private val titleText: TextView by lazy { findViewById(R.id.titleText) }

    init {
        orientation = VERTICAL
        // Inflation must come before the styleButton calls, because those calls are the first
        // reads of the lazy button fields and need the inflated views to find.
        inflate(context, R.layout.com_weldedor_layout_ad_repository_section_card, this)
        styleButton(showButton, SHOW_BACKGROUND, SHOW_CONTENT)
        styleButton(editButton, EDIT_BACKGROUND, EDIT_CONTENT)
        styleButton(popButton, POP_BACKGROUND, POP_CONTENT)
    }

    /**
     * Every call overwrites texts, badges, visibilities and click listeners, and rebuilds the
     * placement and cached-item rows from scratch. This lets the same card be bound again and
     * again without rows or listeners piling up.
     */
    @Suppress("LongParameterList")
    fun bind(
        config: ConfigInfo,
        isCollapsed: Boolean,
        configurationExpanded: Boolean,
        placementsExpanded: Boolean,
        cacheExpanded: Boolean,
        metricsExpanded: Boolean,
        onCollapseToggle: () -> Unit,
        onConfigurationToggle: () -> Unit,
        onPlacementsToggle: () -> Unit,
        onCacheToggle: () -> Unit,
        onMetricsToggle: () -> Unit,
        onPopClick: () -> Unit,
        onEditClick: () -> Unit,
        onShowClick: () -> Unit,
    ) {
        // getAdSpaceLabel is an extension declared in AdSpaceUtils, so it can only be called on
        // config.type inside the with block.
        titleText.text = with(AdSpaceUtils) { config.type.getAdSpaceLabel() }
        // For example, minCache 2, maxCache 5 and one placement give "min 2 · max 5 · 1
        // placement". Zero or several placements use the plural word.
        subtitleText.text = buildString {
            append("min ")
            append(config.minCache)
            append(" · max ")
            append(config.maxCache)
            append(" · ")
            append(config.placements.size)
            append(
                if (config.placements.size == 1) " placement" else " placements",
            )
        }
        // The header badge and the cache-section badge get the same count and colour rule, so the
        // two always agree.
        applyBadgeStyle(countBadge, config.cacheCount, config.minCache, config.maxCache)
        applyBadgeStyle(cacheCountBadge, config.cacheCount, config.minCache, config.maxCache)
        placementsCountBadge.text = config.placements.size.toString()

        // Collapsing the whole card hides its content and the divider under the header. The
        // subsection flags below are still applied while it is collapsed, so each subsection
        // reappears in its own state when the card reopens.
        applyCollapseState(isCollapsed, contentContainer, collapseIcon)
        headerDivider.visibility = if (isCollapsed) GONE else VISIBLE
        headerRow.setOnClickListener { onCollapseToggle() }

        // The subsection flags mean expanded, while applyCollapseState takes collapsed, so each
        // flag is negated. The configuration view is rebound only while it is expanded.
        applyCollapseState(!configurationExpanded, configurationCard, configurationCollapseIcon)
        configurationHeaderRow.setOnClickListener { onConfigurationToggle() }
        if (configurationExpanded) {
            configurationView.bind(config)
        }

        applyCollapseState(!placementsExpanded, placementsContainer, placementsCollapseIcon)
        placementsHeaderRow.setOnClickListener { onPlacementsToggle() }
        if (placementsExpanded) {
            // Old rows are removed before rebuilding so repeated binds do not stack duplicates.
            // The collapsed branch clears them too, so hidden rows are not kept.
            placementsContainer.removeAllViews()
            if (config.placements.isEmpty()) {
                val emptyView = TextView(context).apply {
                    text = "No placements"
                    gravity = Gravity.CENTER
                    setTextColor(context.getColor(R.color.com_weldedor_color_light_gray))
                    textSize = 13f
                    // Converts dp to pixels by screen density; at density 2, the top and bottom
                    // padding of 12 and 20 become 24 and 40 pixels.
                    setPadding(
                        0,
                        (12 * resources.displayMetrics.density).toInt(),
                        0,
                        (20 * resources.displayMetrics.density).toInt(),
                    )
                }
                placementsContainer.addView(emptyView)
            } else {
                // Rows are ordered by placement id, not by their order in config.placements.
                config.placements.sortedBy { it.id }.forEach { placement ->
                    val rowView = AdRepositoryPlacementRowView(context).also { it.bind(placement) }
                    placementsContainer.addView(
                        rowView,
                        LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT,
                        ),
                    )
                }
            }
        } else {
            placementsContainer.removeAllViews()
        }

        applyCollapseState(!cacheExpanded, cacheContentContainer, cacheCollapseIcon)
        cacheHeaderRow.setOnClickListener { onCacheToggle() }
        // Buttons are bound before the expansion check, so their listeners and enabled state
        // update even while the cache section is collapsed.
        bindButtons(config, onPopClick, onEditClick, onShowClick)
        if (cacheExpanded) {
            itemsContainer.removeAllViews()
            // An empty list shows the placeholder text in place of the rows container, and a
            // non-empty list does the reverse.
            emptyStateText.visibility = if (config.cachedItems.isEmpty()) VISIBLE else GONE
            itemsContainer.visibility = if (config.cachedItems.isEmpty()) GONE else VISIBLE
            config.cachedItems.forEachIndexed { index, item ->
                val rowView = AdRepositoryCachedItemRowView(context)
                rowView.bind(item)
                // Every row but the last shows a divider; with three items, indices 0 and 1 show
                // it and index 2 does not.
                rowView.setDividerVisible(index < config.cachedItems.lastIndex)
                itemsContainer.addView(
                    rowView,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                    ),
                )
            }
        } else {
            itemsContainer.removeAllViews()
        }
        // Without metrics, the metrics divider, header and body are all hidden, and
        // metricsExpanded has no visible effect. The chevron still follows metricsExpanded.
        val hasMetrics = config.metrics != null
        metricsDivider.visibility = if (hasMetrics) VISIBLE else GONE
        metricsHeaderRow.visibility = if (hasMetrics) VISIBLE else GONE
        metricsContainer.visibility = if (hasMetrics && metricsExpanded) VISIBLE else GONE
        metricsCollapseIcon.setImageResource(
            if (metricsExpanded) R.drawable.com_weldedor_drawable_chevron_down else R.drawable.com_weldedor_drawable_chevron_right,
        )
        metricsHeaderRow.setOnClickListener { onMetricsToggle() }
        val uptimeMillis = config.metricsUptimeMillis
        // Integer division drops leftover milliseconds. For example, 125400 ms gives 125 s and
        // "uptime 2m 5s", while 42000 ms gives "uptime 42s". A null uptime clears the text.
        metricsUptimeText.text = uptimeMillis?.toLong()?.let { uptimeMs ->
            val totalSeconds = uptimeMs / 1_000L
            val formatted = if (totalSeconds >= 60L) {
                "${totalSeconds / 60L}m ${totalSeconds % 60L}s"
            } else {
                "${totalSeconds}s"
            }
            "uptime $formatted"
        } ?: ""
        if (hasMetrics && metricsExpanded) {
            // Re-reads config.metrics into a non-null local. If it is null here, bind returns,
            // which skips nothing because this block is its last step.
            val snapshot = config.metrics ?: return
            // Maps placement id to name and drops placements whose name is null. If two placements
            // share an id, toMap keeps the later one.
            val networkNames = config.placements
                .mapNotNull { placement -> placement.name?.let { placement.id to it } }
                .toMap()
            val section = metricsSection ?: AdRepositoryMetricsSectionView(context).also {
                metricsSection = it
                metricsContainer.addView(
                    it,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }
            // Rebinds the same reused section each time, passing the ad-space type, the metrics
            // snapshot and the id-to-name map.
            section.bind(config.type, snapshot, networkNames)
        }
    }

    // Red below the minimum, green at or above the maximum, yellow in between.
    private fun applyBadgeStyle(
        badge: TextView,
        cacheCount: Int,
        minCache: Int,
        maxCache: Int,
    ) {
        // Branches are tried in order, so the minimum is checked first. With min 2 and max 5, a
        // count of 1 is red, 3 is yellow, and 5 or 6 is green. With min and max both 3, a count of
        // 2 is red and 3 is green, so yellow cannot occur.
        when {
            cacheCount < minCache -> {
                badge.setTextAppearance(R.style.DebuggingSuiteTheme_Text_Chip_Red)
                badge.setBackgroundResource(R.drawable.com_weldedor_drawable_chip_background_red)
            }
            cacheCount >= maxCache -> {
                badge.setTextAppearance(R.style.DebuggingSuiteTheme_Text_Chip_Green)
                badge.setBackgroundResource(R.drawable.com_weldedor_drawable_chip_background_green)
            }
            else -> {
                badge.setTextAppearance(R.style.DebuggingSuiteTheme_Text_Chip_Yellow)
                badge.setBackgroundResource(R.drawable.com_weldedor_drawable_chip_background_yellow)
            }
        }
        badge.text = cacheCount.toString()
    }

    private fun bindButtons(
        config: ConfigInfo,
        onPopClick: () -> Unit,
        onEditClick: () -> Unit,
        onShowClick: () -> Unit,
    ) {
        popButton.setOnClickListener { onPopClick() }
        editButton.setOnClickListener { onEditClick() }
        showButton.setOnClickListener { onShowClick() }
        // Pop and edit need at least one cached item. Show depends only on whether the ad-space
        // type is Fullscreen, not on the count.
        popButton.isEnabled = config.cacheCount > 0
        editButton.isEnabled = config.cacheCount > 0
        showButton.isEnabled = config.type is Fullscreen
    }

    private fun styleButton(
        button: Button,
        backgroundColor: Int,
        contentColor: Int,
    ) {
        // Converts 8 dp to pixels and truncates to whole pixels before making it a float; density
        // 2.625 gives 21.
        val cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
        // StateListDrawable picks the first entry whose state matches. The disabled entry must be
        // added before WILD_CARD, which matches every state; in the other order the disabled look
        // would never appear.
        val backgroundDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = cornerRadius
                    setColor(DISABLED_BACKGROUND)
                },
            )
            addState(
                StateSet.WILD_CARD,
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = cornerRadius
                    setColor(backgroundColor)
                },
            )
        }
        button.background = backgroundDrawable
        // The same first-match rule applies to the colour list: disabled content colour first,
        // then the button's own colour for every other state.
        button.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    StateSet.WILD_CARD,
                ),
                intArrayOf(DISABLED_CONTENT, contentColor),
            ),
        )
    }

    private companion object {
        /**
         * Colour ints passed to setColor and ColorStateList. The DISABLED pair is shared by all
         * three buttons, and each other pair belongs to one button.
         */
        const val DISABLED_BACKGROUND = -2302756
        const val DISABLED_CONTENT = -6908266
        const val EDIT_BACKGROUND = -2299141
        const val EDIT_CONTENT = -16745729
        const val POP_BACKGROUND = -402211
        const val POP_CONTENT = -4118739
        const val SHOW_BACKGROUND = -2625323
        const val SHOW_CONTENT = -16093418

        /**
         * Takes a collapsed flag, so callers holding an expanded flag negate it. A collapsed view
         * is GONE and shows the right-pointing chevron; an open one shows the down chevron.
         */
        fun applyCollapseState(collapsed: Boolean, view: View, icon: ImageView) {
            view.visibility = if (collapsed) GONE else VISIBLE
            icon.setImageResource(
                if (collapsed) R.drawable.com_weldedor_drawable_chevron_right else R.drawable.com_weldedor_drawable_chevron_down,
            )
        }
    }
}
