/*
 * Builds a full-screen overlay that shows memory readings from a view model, and lets the user
 * switch the monitor on or off and pick a chart range. Property initializers and init blocks run
 * in textual order: the section cards, their rows and their charts are built first, and the layout
 * is inflated and the cards attached afterwards. On attach, a main-dispatcher scope collects the
 * view model's state into render, which hands each section to its own render method. Closing
 * through the toolbar or by detaching calls onClosed at most once, guarded by the closed flag.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.memory.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.widget.X3MToolbar
import com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation.MemoryChartRange
import com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation.MemoryInspectorState
import com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation.MemoryInspectorViewModel
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import com.weldedor.android.xmediator.core.internal.MemoryMonitor
import com.weldedor.android.xmediator.core.internal.MonitorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Memory Inspector as an overlay view.
 *
 * Shows the app's memory state: Java and native heaps, system RAM, PSS and device/session info,
 * plus a summary strip, a monitor switch and a range selector for the charts.
 */
@SuppressLint("ViewConstructor")
internal class MemoryInspectorScreen(
    activity: Activity,
    private val onClosed: () -> Unit = {},
) : LinearLayout(activity) {

    // Shared by dismiss and onDetachedFromWindow so that onClosed runs at most once, whichever
    // path closes the screen first.
    private var closed = false
    // The view model runs in its own scope on the default dispatcher, and SupervisorJob keeps one
    // failing child from cancelling the others; the cast throws ClassCastException if the locator
    // holds a monitor of another type.
    private val viewModel = MemoryInspectorViewModel(
        ServiceLocator.memoryRingBuffer,
        (ServiceLocator.memoryMonitor as MemoryMonitor).state,
        CoroutineScope(SupervisorJob() + ServiceLocator.dispatchers.defaultDispatcher.value),
    )

    // Summary strip
    private val summaryJava: TextView get() = findViewById(R.id.memorySummaryJava)
    // Like summaryJava, each of these getters calls findViewById on every access, so they can only
    // be used after the inflate in the second init block; before that, the lookup finds nothing.
    private val summaryNative: TextView get() = findViewById(R.id.memorySummaryNative)
    private val summaryRam: TextView get() = findViewById(R.id.memorySummaryRam)
    private val summaryPss: TextView get() = findViewById(R.id.memorySummaryPss)
    private val summaryLowMemory: TextView get() = findViewById(R.id.memorySummaryLowMemory)
    private val summaryUptime: TextView get() = findViewById(R.id.memorySummaryUptime)
    private val summaryStrip: LinearLayout get() = findViewById(R.id.memorySummaryStrip)

    // Cards
    private val javaHeapCard: MemorySectionCardView =
        MemorySectionCardView(context, null, 0, true).apply {
            setTitle("Java heap")
        }
    // addRow returns the value TextView of the new row, so the declaration order of these fields
    // is the order the rows appear on the card.
    private val javaUsed: TextView = javaHeapCard.addRow("Used")
    private val javaMax: TextView = javaHeapCard.addRow("Max")
    private val javaUsedPercent: TextView = javaHeapCard.addRow("Used %")
    private val javaReserved: TextView = javaHeapCard.addRow("Reserved")
    private val javaDelta: TextView = javaHeapCard.addRow("Delta vs init")
    private val javaPeak: TextView = javaHeapCard.addRow("Session peak")
    // addChart appends a title, a description and the chart after the rows already added, so the
    // chart sits below them.
    private val javaHeapChart: MemoryChartView =
        addChart(
            javaHeapCard.getContentContainer(),
            "Java heap used (MB)",
            "Java/Kotlin objects. Sawtooth is normal (GC); rising valleys suggest a leak",
        )

    private val nativeHeapCard: MemorySectionCardView =
        MemorySectionCardView(context, null, 0, true).apply {
            setTitle("Native heap")
        }
    private val nativeAllocated: TextView = nativeHeapCard.addRow("Allocated")
    private val nativeSize: TextView = nativeHeapCard.addRow("Size")
    private val nativeDelta: TextView = nativeHeapCard.addRow("Delta vs init")
    private val nativePeak: TextView = nativeHeapCard.addRow("Session peak")
    private val nativeHeapChart: MemoryChartView =
        addChart(
            nativeHeapCard.getContentContainer(),
            "Native heap allocated (MB)",
            "C/C++ memory (network SDKs, decoders). Steps that never go down are a warning",
        )

    private val ramCard: MemorySectionCardView =
        MemorySectionCardView(context, null, 0, false).apply {
            setTitle("System RAM")
        }
    private val ramAvailable: TextView = ramCard.addRow("Available")
    private val ramTotal: TextView = ramCard.addRow("Total")
    private val ramAvailablePercent: TextView = ramCard.addRow("Available %")
    private val ramThreshold: TextView = ramCard.addRow("Low memory threshold")
    private val ramMinAvailablePercent: TextView = ramCard.addRow("Min available %")
    // Added to the RAM card after its rows and before its chart; renderRam toggles its visibility
    // from sysIsLowMemory.
    private val lowMemoryChip: TextView =
        TextView(context).apply {
            text = "LOW MEMORY"
            TextViewCompat.setTextAppearance(this, R.style.DebuggingSuiteTheme_Text_Chip_Red)
            setPadding(dp(8f), dp(3f), dp(8f), dp(3f))
            textSize = 11f
        }.also {
            ramCard.addContentView(it)
        }
    private val ramChart: MemoryChartView =
        addChart(
            ramCard.getContentContainer(),
            "Device available RAM (%)",
            "Free RAM on the whole device, not only this app",
        )

    private val pssCard: MemorySectionCardView =
        MemorySectionCardView(context, null, 0, false).apply {
            setTitle("PSS (Proportional Set Size)")
        }

    // Shown until the first PSS capture is available.
    private val pssWaitingText: TextView =
        TextView(context).apply {
            text = "Waiting for first PSS capture"
            setTextColor(ContextCompat.getColor(context, R.color.com_weldedor_color_light_gray))
            textSize = 13f
            setPadding(0, dp(8f), 0, dp(8f))
        }.also {
            pssCard.addContentView(it)
        }

    // Holds every PSS row, both PSS charts and the note, so renderPss can show or hide all of them
    // through this one view.
    private val pssRows: LinearLayout =
        LinearLayout(context).apply { orientation = VERTICAL }.also {
            pssCard.addContentView(it)
        }
    // The second argument puts the row inside pssRows instead of directly on the card, which ties
    // it to the visibility of pssRows.
    private val pssTotal: TextView = pssCard.addRow("Total", pssRows)
    private val pssJava: TextView = pssCard.addRow("Java", pssRows)
    private val pssNative: TextView = pssCard.addRow("Native", pssRows)
    private val pssGraphics: TextView = pssCard.addRow("Graphics", pssRows)
    private val pssSessionPeak: TextView = pssCard.addRow("Session peak total", pssRows)
    private val totalPssChart: MemoryChartView =
        addChart(
            pssRows,
            "Total PSS (MB)",
            "All RAM the OS attributes to the app. Used to decide which process to kill",
        )
    private val graphicsPssChart: MemoryChartView =
        addChart(
            pssRows,
            "Graphics PSS (MB)",
            "GPU memory: textures, surfaces and video buffers",
        )

    // Runs at this point in initialization, after both PSS charts exist, so the note is appended
    // last inside pssRows; it still runs before the layout is inflated below.
    init {
        TextView(context).apply {
            text = "PSS = private memory + proportional share of memory shared with other processes. Captured every 30s. WebView renderer runs out of process and is not included."
            setTextColor(ContextCompat.getColor(context, R.color.com_weldedor_color_light_gray))
            textSize = 11f
            setPadding(0, dp(6f), 0, 0)
        }.also(pssRows::addView)
    }

    private val deviceCard: MemorySectionCardView =
        MemorySectionCardView(context, null, 0, false).apply {
            setTitle("Device & session")
        }
    private val memoryClass: TextView = deviceCard.addRow("Memory class")
    private val largeMemoryClass: TextView = deviceCard.addRow("Large memory class")
    private val lowRamDevice: TextView = deviceCard.addRow("Low RAM device")
    private val ramTier: TextView = deviceCard.addRow("RAM tier")
    private val trimEvents: TextView = deviceCard.addRow("Trim events")
    private val lastSequence: TextView = deviceCard.addRow("Last sequence")
    private val sdkUptimeView: TextView = deviceCard.addRow("SDK uptime")

    // Controls
    private val monitorSwitch: Switch get() = findViewById(R.id.memoryMonitorSwitch)
    private val rangeGroup: RadioGroup get() = findViewById(R.id.memoryRangeGroup)
    private val toolbar: X3MToolbar get() = findViewById(R.id.toolbar)
    private val disabledText: TextView get() = findViewById(R.id.memoryDisabledText)
    private val contentScroll: View get() = findViewById(R.id.memoryContentScroll)

    // Created in onAttachedToWindow and cancelled and cleared in onDetachedFromWindow; null while
    // the view is detached.
    var scope: CoroutineScope? = null

    // Kept as one instance so syncSwitch can detach it and reattach it around programmatic
    // changes.
    private val monitorListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        DeveloperSettingsHelper.setMemoryMonitorEnabled(checked)
    }

    init {
        // Must come before any use of the findViewById getters; the card fields already exist
        // because their initializers ran above.
        inflate(context, R.layout.com_weldedor_layout_memory_inspector, this)
        // A clickable overlay consumes touches, so taps do not reach the activity views beneath
        // it.
        isClickable = true
        setFitsSystemWindows(true)
        setBackgroundColor(context.getColor(R.color.com_weldedor_color_loomit_background))
        orientation = VERTICAL

        // Programmatically attach the different cards to the container
        val cardContainer = findViewById<LinearLayout>(R.id.memoryCardsContainer)
        // The order of this list is the order the cards appear in the container.
        listOf(javaHeapCard, nativeHeapCard, ramCard, pssCard, deviceCard).forEach { card ->
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                marginStart = dp(16f)
                marginEnd = dp(16f)
                topMargin = dp(6f)
                bottomMargin = dp(6f)
            }
            card.layoutParams = lp
            cardContainer.addView(card)
        }

        bindToolbar()
        // The initial state is set before the listener is attached, so this assignment does not
        // write the setting back.
        monitorSwitch.isChecked =
            (ServiceLocator.memoryMonitor as MemoryMonitor).state.value == MonitorState.RUNNING
        monitorSwitch.setOnCheckedChangeListener(monitorListener)
        bindRangeGroup()
    }

    // syncSwitch runs first so the switch follows the state even when monitoring is disabled; in
    // that case the section renders are skipped and the hidden views keep their last values.
    private fun render(state: MemoryInspectorState) {
        syncSwitch(state)
        if (state.disabled) {
            disabledText.visibility = View.VISIBLE
            summaryStrip.visibility = View.GONE
            contentScroll.visibility = View.GONE
            return
        }
        disabledText.visibility = View.GONE
        summaryStrip.visibility = View.VISIBLE
        contentScroll.visibility = View.VISIBLE

        renderSummary(state)
        renderJavaHeap(state)
        renderNativeHeap(state)
        renderRam(state)
        renderPss(state)
        renderDevice(state)
    }

    @SuppressLint("UseKtx")
    private fun renderSummary(state: MemoryInspectorState) {
        // Locale.US always gives a dot as the decimal separator, e.g. 42.34 becomes "Java 42.3%".
        summaryJava.text = "Java ${"%.1f%%".format(Locale.US, state.javaHeapUsedPercent)}"
        summaryNative.text = "Native ${state.nativeHeapAllocatedMb} MB"
        summaryRam.text = "RAM ${"%.1f%%".format(Locale.US, state.sysAvailRamPercent)}"
        // Before the first PSS capture this reads "PSS – MB".
        summaryPss.text = "PSS ${state.latestPss?.totalMb ?: "–"} MB"
        summaryLowMemory.visibility = if (state.sysIsLowMemory) View.VISIBLE else View.GONE
        // Integer division, e.g. 3725000 ms gives 3725 s, shown as 01:02:05; hours do not wrap, so
        // 90000 s shows 25:00:00.
        val totalSeconds = state.sdkUptimeMillis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        summaryUptime.text = "%02d:%02d:%02d".format(Locale.US, hours, minutes, seconds)
    }

    @SuppressLint("UseKtx")
    private fun renderJavaHeap(state: MemoryInspectorState) {
        javaHeapCard.setHeadline("${state.javaHeapUsedMb} MB")
        javaUsed.text = "${state.javaHeapUsedMb} MB"
        javaMax.text = "${state.javaHeapMaxMb} MB"
        javaUsedPercent.text = "%.1f%%".format(Locale.US, state.javaHeapUsedPercent)
        javaReserved.text = "${state.javaHeapReservedMb} MB"
        // Negative values already carry a minus sign, so only non-negative ones get a plus; zero
        // shows "+0 MB".
        javaDelta.text = if (state.javaHeapDeltaMb >= 0) {
            "+${state.javaHeapDeltaMb} MB"
        } else {
            "${state.javaHeapDeltaMb} MB"
        }
        javaPeak.text = "${state.javaHeapPeakMb} MB"
        // Every chart gets the same trimMarkers list, so trim events line up across the sections.
        javaHeapChart.setData(state.javaHeapSeries, state.trimMarkers, "MB")
    }

    @SuppressLint("UseKtx")
    private fun renderNativeHeap(state: MemoryInspectorState) {
        nativeHeapCard.setHeadline("${state.nativeHeapAllocatedMb} MB")
        nativeAllocated.text = "${state.nativeHeapAllocatedMb} MB"
        nativeSize.text = "${state.nativeHeapSizeMb} MB"
        nativeDelta.text = if (state.nativeHeapDeltaMb >= 0) {
            "+${state.nativeHeapDeltaMb} MB"
        } else {
            "${state.nativeHeapDeltaMb} MB"
        }
        nativePeak.text = "${state.nativeHeapPeakMb} MB"
        nativeHeapChart.setData(state.nativeHeapSeries, state.trimMarkers, "MB")
    }

    @SuppressLint("UseKtx")
    private fun renderRam(state: MemoryInspectorState) {
        ramCard.setHeadline("${state.sysAvailRamMb} MB free")
        ramAvailable.text = "${state.sysAvailRamMb} MB"
        ramTotal.text = "${state.sysTotalRamMb} MB"
        ramAvailablePercent.text = "%.1f%%".format(Locale.US, state.sysAvailRamPercent)
        ramThreshold.text = "${state.sysThresholdMb} MB"
        ramMinAvailablePercent.text = "%.1f%%".format(Locale.US, state.minAvailRamPercent)
        lowMemoryChip.visibility = if (state.sysIsLowMemory) View.VISIBLE else View.GONE
        // This chart plots a percentage, so its unit label differs from the MB charts.
        ramChart.setData(state.availRamSeries, state.trimMarkers, "%")
    }

    @SuppressLint("UseKtx")
    private fun renderPss(state: MemoryInspectorState) {
        val latestPss = state.latestPss

        // Shows a dash until the first PSS capture exists.
        pssCard.setHeadline(latestPss?.let { "${it.totalMb} MB" } ?: "–")

        // The waiting text and the rows are mutually exclusive: exactly one of them is visible.
        pssWaitingText.visibility = if (latestPss == null) View.VISIBLE else View.GONE
        pssRows.visibility = if (latestPss != null) View.VISIBLE else View.GONE

        // When there is no capture, the rows and charts keep their old values, but they are hidden
        // by then.
        if (latestPss != null) {
            pssTotal.text = formatMb(latestPss.totalMb)
            pssJava.text = formatMb(latestPss.javaMb)
            pssNative.text = formatMb(latestPss.nativeMb)
            pssGraphics.text = formatMb(latestPss.graphicsMb)
            // formatMb turns a negative peak into a dash instead of a number.
            pssSessionPeak.text = formatMb(state.pssTotalPeakMb)
            totalPssChart.setData(state.totalPssSeries, state.trimMarkers, "MB")
            graphicsPssChart.setData(state.graphicsPssSeries, state.trimMarkers, "MB")
        }
    }

    private fun renderDevice(state: MemoryInspectorState) {
        deviceCard.setHeadline(state.deviceRamTier)
        // Negative class values show as a dash through formatMb.
        memoryClass.text = formatMb(state.sysMemoryClassMb)
        largeMemoryClass.text = formatMb(state.sysLargeMemoryClassMb)
        lowRamDevice.text = state.sysIsLowRamDevice.toString()
        ramTier.text = state.deviceRamTier
        trimEvents.text = state.trimCount.toString()
        lastSequence.text = state.lastSequence.toString()
        // Same hours:minutes:seconds arithmetic as the summary strip, e.g. 61000 ms shows
        // 00:01:01.
        val totalSeconds = state.sdkUptimeMillis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        sdkUptimeView.text = "%02d:%02d:%02d".format(Locale.US, hours, minutes, seconds)
    }

    // The switch counts as on whenever the state is not disabled, and it only changes when it
    // disagrees with the state. The listener is removed during the change, so the state-driven
    // update does not call setMemoryMonitorEnabled.
    private fun syncSwitch(state: MemoryInspectorState) {
        val effectivelyEnabled = !state.disabled
        if (monitorSwitch.isChecked != effectivelyEnabled) {
            monitorSwitch.setOnCheckedChangeListener(null)
            monitorSwitch.isChecked = effectivelyEnabled
            monitorSwitch.setOnCheckedChangeListener(monitorListener)
        }
    }

    private fun bindToolbar() {
        // The toolbar's navigation action closes the overlay.
        toolbar.setNavigationAction { dismiss() }
    }

    private fun bindRangeGroup() {
        // Any id other than the three listed, including -1 when the group's check is cleared,
        // selects ALL.
        rangeGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onRangeSelected(
                when (checkedId) {
                    R.id.memoryRange5m -> MemoryChartRange.FIVE_MINUTES
                    R.id.memoryRange15m -> MemoryChartRange.FIFTEEN_MINUTES
                    R.id.memoryRange1h -> MemoryChartRange.ONE_HOUR
                    else -> MemoryChartRange.ALL
                },
            )
        }
    }

    // Called from property initializers, before the layout is inflated, so it relies only on the
    // context and resources passed to the constructor. Each chart is full width and 140 dp tall,
    // with a 4 dp gap above it.
    private fun addChart(parent: ViewGroup, title: String, description: String): MemoryChartView {
        TextView(context).apply {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.com_weldedor_color_on_background))
            textSize = 13f
            // Passing the current typeface keeps its family and only makes it bold.
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, dp(12f), 0, 0)
        }.also(parent::addView)
        TextView(context).apply {
            text = description
            setTextColor(ContextCompat.getColor(context, R.color.com_weldedor_color_light_gray))
            textSize = 11f
        }.also(parent::addView)
        return MemoryChartView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                dp(140f),
            ).apply { topMargin = dp(4f) }
        }.also(parent::addView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh scope is made on every attach because the previous one is cancelled on detach;
        // this lets the view be attached again.
        this.scope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value)
        // Polling starts before collection begins, and collect keeps calling render on the main
        // dispatcher until the scope is cancelled.
        viewModel.startPolling()
        this.scope?.launch {
            viewModel.state.collect { state -> render(state) }
        }
    }

    override fun onDetachedFromWindow() {
        // Collection stops before the view model is cleared, so render does not run after cleanup.
        scope?.cancel()
        scope = null
        viewModel.onCleared()
        // Being detached, for example by the activity going away, counts as closing, so onClosed
        // also runs when dismiss was never called.
        if (!closed) {
            closed = true
            onClosed()
        }
        super.onDetachedFromWindow()
    }

    private fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        if (!closed) {
            closed = true
            onClosed()
        }
    }

    // Truncates toward zero, e.g. with density 2.75, 16 dp gives 44 px and 3 dp gives 8 px.
    private fun dp(value: Float): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        // Adds the screen over the activity's content at full width and height; onClosed is passed
        // through and runs once when the screen closes.
        fun showIn(activity: Activity, onClosed: () -> Unit = {}) {
            activity.addContentView(
                MemoryInspectorScreen(activity, onClosed),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
        }

        // Formats a MB value for display; negative values are shown as a dash.
        private fun formatMb(mb: Long): String =
            if (mb < 0) "–" else "$mb MB"
    }
}
