package com.weldedor.android.xmediator.core.debuggingsuite.debug

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.PackageManagerServiceDefault
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.MonitorState
import com.weldedor.android.xmediator.core.internal.ServiceLocator

/**
 * A section title of the developer settings list.
 */
internal fun addTitle(stackLayout: LinearLayout, title: String) {
    val context = stackLayout.context
    stackLayout.addView(TextView(context).apply {
        text = title
        textSize = 18f
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
        val padding = dp(context, 16f)
        setPadding(padding, padding, padding, dp(context, 4f))
    })
}

/**
 * A row of the developer settings list: its title and, below it, the description (id text2, so a
 * handler can refresh it). A tap calls onClickHandler with the row; with options, the user picks
 * one first and the handler gets it.
 */
internal fun addItem(
    stackLayout: LinearLayout,
    title: String,
    description: String,
    onClickHandler: (View, String?) -> Unit,
    options: List<String> = emptyList(),
) {
    val context = stackLayout.context
    val row = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = dp(context, 16f)
        setPadding(padding, dp(context, 8f), padding, dp(context, 8f))
        isClickable = true
    }
    row.addView(TextView(context).apply {
        text = title
        setTextColor(context.getColor(R.color.com_weldedor_color_on_background))
    })
    row.addView(TextView(context).apply {
        id = R.id.text2
        text = description
        setTextColor(context.getColor(R.color.com_weldedor_color_light_gray))
    })
    row.setOnClickListener { view ->
        if (options.isEmpty()) {
            onClickHandler(view, null)
        } else {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options.toTypedArray()) { _, which -> onClickHandler(view, options[which]) }
                .show()
        }
    }
    stackLayout.addView(row)
}

/**
 * A thin line between sections of the developer settings list.
 */
internal fun addDivider(stackLayout: LinearLayout) {
    val context = stackLayout.context
    stackLayout.addView(View(context).apply {
        setBackgroundColor(context.getColor(R.color.com_weldedor_color_light_gray))
    }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 1f)))
}

/**
 * Whether the memory monitor samples now, as the memory inspector row describes it.
 */
internal fun memoryMonitorStatusText(): String =
    if (ServiceLocator.memoryMonitor.state.value == MonitorState.RUNNING) "Memory monitor running" else "Memory monitor stopped"

/**
 * The Google Mobile Ads app id the app declares in its manifest, or null.
 */
internal fun getGoogleAppId(context: Context): String? =
    runCatching { PackageManagerServiceDefault().getAppInfoMetaDataFrom(context, GOOGLE_APP_ID_KEY) }.getOrNull()

internal fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    Toast.makeText(context, "Copied: $text", Toast.LENGTH_SHORT).show()
}

/**
 * Opens the Yandex Mobile Ads SDK's debug panel, found by name; logs a warning when the SDK is not
 * present.
 */
internal fun openYandexDebugPanel(activity: Activity) {
    try {
        Class.forName("com.yandex.mobile.ads.common.MobileAds")
            .getMethod("showDebugPanel", Context::class.java)
            .invoke(null, activity)
    } catch (e: Exception) {
        XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open Yandex Debug Panel: ${e.message}" }
    }
}

private const val GOOGLE_APP_ID_KEY = "com.google.android.gms.ads.APPLICATION_ID"

private fun dp(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density).toInt()
