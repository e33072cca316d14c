/*
 * Gathers helpers shared by the debugging-suite screens: an SDK-initialization guard that closes
 * the activity, action-bar styling, a package-name check, a plain-text share chooser, a repeating
 * tick flow, pretty-printed JSON and a dp-to-pixel conversion. None of them keeps state; each
 * reads only the activity it extends, the ServiceLocator or system resources.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.utils

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.gson.GsonBuilder
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

internal fun Activity.checkSdkInitializedOrFinish(): Boolean {
    // Returns true only when the SDK is initialized. Otherwise the error goes both to logcat
    // directly and to the SDK logger, the activity is finished and false is returned, so callers
    // must skip their setup.
    return if (ServiceLocator.isInitialized()) {
        true
    } else {
        Log.e(Category.debuggingSuite.toString(), "${javaClass.simpleName} opened before SDK initialization. Finishing activity.")
        XMediatorLogger.error(Category.debuggingSuite) { "${javaClass.simpleName} opened before SDK initialization. Finishing activity." }
        finish()
        false
    }
}

internal fun Activity.configureActionBar(
    @StringRes titleResourceId: Int,
    isLoomit: Boolean = false,
    isLogoEnabled: Boolean = false
) {
    // Every call sets the title, the up-arrow icon and the blue bar background, and sets the logo
    // only when isLogoEnabled. Without an action bar these steps are skipped through the null-safe
    // calls, but the status bar colour below is still applied.
    with(actionBar) {
        this?.setTitle(titleResourceId)
        this?.setHomeAsUpIndicator(R.drawable.com_weldedor_drawable_baseline_arrow_back)
        this?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@configureActionBar, R.color.com_weldedor_color_loomit_blue)))
        if (isLogoEnabled) {
            this?.apply {
                setDisplayShowHomeEnabled(true)
                setLogo(R.drawable.com_weldedor_drawable_action_bar_logo)
                setDisplayUseLogoEnabled(true)
            }
        }
        // The deprecated status bar colour setter is used only below Android 15; from that version
        // on, this step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            @Suppress("deprecation")
            window.statusBarColor = ContextCompat.getColor(this@configureActionBar, R.color.com_weldedor_color_loomit_blue)
        }
    }
}

fun Activity.isDebuggingSuiteActivity(): Boolean {
    // Matches on the fully qualified class name prefix, so any activity in this package or its
    // subpackages counts, for example TestingToolsActivity.
    return this.javaClass.name.startsWith("com.weldedor.android.xmediator.core.debuggingsuite")
}

fun Activity.share(
    title: String,
    content: String
    ) {
        // Builds a SEND intent with the content as plain text and wraps it in a chooser titled
        // with title, so the user picks the target app each time.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, content)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, title))
}

// Emits Unit after initialDelay and then once every period until cancelled.
internal fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    // With the default of Duration.ZERO the first Unit is emitted at once. Because emit suspends
    // until the collector finishes, the period is counted after each emission is handled, and slow
    // collectors stretch the interval.
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}.cancellable()

/**
 * Builds a new pretty-printing Gson instance on every call.
 */
internal fun Any.toJsonString(): String =
    GsonBuilder().setPrettyPrinting().create().toJson(this)

/**
 * Uses the system density, not the activity's, and toInt truncates; 16 at density 2.75 gives 44,
 * and 5 at density 1.5 gives 7.
 */
internal fun Int.toPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()
