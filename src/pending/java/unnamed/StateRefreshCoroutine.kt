package unnamed

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.hyprmx.android.sdk.utility.HyprMXLog

internal fun DefaultPowerSaveModeListener.refreshPowerSaveMode() {
    // Read once so the logged value and the stored value are the same.
    val powerSaveMode = c.isPowerSaveMode
    HyprMXLog.d("PowerSaveModeListener", "isPowerSaveMode set to $powerSaveMode")
    g = powerSaveMode
}

internal fun HyprMXWebTrafficViewController.refreshState() {
    webTrafficHeaderPresenter.apply {
        with (viewBinder) {
            // Clears the countdown, finish button and spinner so only the next button shows.
            hideCountDown()
            hideFinishButton()
            hideProgressSpinner()
            showNextButton(
                config.withCloseButton,
                AdUtils.parseColor(config.closeButtonBgHex),
                AdUtils.parseColor(config.closeButtonBorderHex),
                config.closeButtonPositionInPixels,
                config.closeButtonSizeInPixels
            )
        }
    }
}
