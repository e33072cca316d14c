/*
 * Rebuilds its whole content on each bind: every setting becomes a new TextView line added in a
 * fixed order, with cache, parallelism and retry first and then the IAF lines.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo

/**
 * The settings of one ad format in the inspector's card: cache size, parallel loads, retry spacing
 * and IAF rules, one line each.
 */
internal class AdRepositoryConfigurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bind(config: ConfigInfo) {
        // Clears the old lines first, so binding again replaces them instead of adding to them.
        removeAllViews()
        addLine("Cache: min ${config.minCache} · max ${config.maxCache}")
        addLine("Parallelism: ${config.parallelism}")
        addLine(
            "Retry: ${config.retry.initialDelay} ms · x${config.retry.multiplier} · limit ${config.retry.limit}",
        )
        val rules = config.iafRules
        // A null rule list and an empty one both show as the single line "IAF: off".
        if (rules.isNullOrEmpty()) {
            addLine("IAF: off")
        } else {
            // One line per rule. For example, a sequence of two formats with ratio 0.5 and
            // requireTargetValue true gives "IAF: <first> > <second> · min ratio 0.5 · target
            // required".
            rules.forEach { rule ->
                addLine(
                    "IAF: ${rule.sequence.joinToString(" > ")} · min ratio ${rule.minValueRatio}" +
                        if (rule.requireTargetValue) " · target required" else "",
                )
            }
        }
    }

    /**
     * Each line is a fresh TextView with the text size and color the card uses.
     */
    private fun addLine(text: String) {
        addView(
            TextView(context).apply {
                this.text = text
                textSize = 13f
                setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
            },
        )
    }
}
