/*
 * Turns one MetricsSection into a fixed list of text lines, rebuilt from scratch on each bind.
 * Each line reads one sub-section: the cache count, the flow counts and eCPM figures, the
 * waterfall results, retries, empty-cache pops and load demand.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.internal.AdFormat
import com.weldedor.android.xmediator.core.internal.MetricsSection

/**
 * The metrics of one ad format in the inspector's card: the ads that went through the cache, the
 * loads and their results, the retries and the empty pops.
 */
internal class AdRepositoryMetricsSectionView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun bind(type: AdFormat, section: MetricsSection, networkNames: Map<String, String>) {
        // Binding again replaces the previous lines instead of adding to them.
        removeAllViews()
        addLine("Cached now: ${section.cacheCount}")
        // run makes flow the receiver, so its fields are read by bare name in the two lines below.
        section.flow.run {
            addLine("Added $adsAdded · used $adsUsed · expired $adsExpired · dropped $adsDropped")
            addLine("eCPM avg ${ecpmAddedAverage.format()} · max ${ecpmAddedMax.format()} · min ${ecpmAddedMin.format()} · lost avg ${ecpmLostAverage.format()}")
        }
        // Each sub-section that follows gets one line, read through the same run pattern.
        section.waterfall.run { addLine("Loads $attempts · fills $fills · no fills $noFills · failures $failures") }
        section.retryStats.run { addLine("Retries $activations · longest delay $delayMaxMillis ms") }
        addLine("Pops of an empty cache: ${section.showDemand.emptyAttempts}")
        section.loadDemand.run { addLine("Ad requests $requests · longest wait $resolutionWaitMaxMs ms") }
    }

    /**
     * A null value shows as "-"; any other value shows with two decimals, for example 1.234
     * becomes "1.23". The default locale applies, so the decimal separator can be a comma.
     */
    private fun Double?.format(): String = this?.let { "%.2f".format(it) } ?: "-"

    private fun addLine(text: String) {
        addView(
            TextView(context).apply {
                this.text = text
                textSize = 12f
                setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
            },
        )
    }
}
