package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.hyprmx.android.sdk.utility.HyprMXLog

import kotlinx.coroutines.launch

/**
 * Reads the current power save mode, stores it and, if a listener target is set,
 * notifies it in a new coroutine.
 */
internal fun DefaultPowerSaveModeListener.powerSaveModeChanged() {
    val isPowerSaving = c.isPowerSaveMode
    HyprMXLog.d("PowerSaveModeListener", "isPowerSaveMode set to $isPowerSaving")
    g = isPowerSaving
    // The listener is notified in a new coroutine, so this function returns without waiting for
    // it.
    f?.let { launch { it.powerSaveModeChanged() } }
}

/**
 * Dismisses the offer cancellation dialog, if shown.
 */
internal fun HyprMXBaseViewController.dismissOfferCancellationDialog() {
    HyprMXLog.d("HyprMXBaseViewController", "dismissOfferCancellationDialog")
    u?.dismiss()
    // Cleared after dismissing so that a repeat call does nothing.
    u = null
}
