/*
 * Forwards browser-interface calls to a HyprMX view controller by launching one coroutine per call
 * in the base controller's context. Each launched block reads the weakly held controller and does
 * nothing if it has been collected, so calls return at once and may be dropped. The context comes
 * from baseController, held strongly, while the target is the separately passed controller, held
 * weakly. The two may be the same object. Three calls go one step further, through the
 * controller's client, which may also be null.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HyprMXViewControllerBridge(controller: HyprMXBaseViewController,
                                 val baseController: HyprMXBaseViewController
) :
    HyprMXBrowserInterface, CoroutineScope {

    /**
     * This is read on every launch, so each call uses baseController's current context. If that
     * context's job is already cancelled, launched blocks never run.
     */
    override val coroutineContext: CoroutineContext
        get() = baseController.coroutineContext

    /**
     * The reference is weak so that this bridge does not keep the controller alive, and every
     * method must tolerate get() returning null.
     */
    val controllerRef: WeakReference<HyprMXBaseViewController> = WeakReference(controller)

    /**
     * Targets the controller's client rather than the controller, and a null client skips the
     * call.
     */
    override fun captureImage() {
        launch {
            controllerRef.get()?.client?.captureImage()
        }
    }

    override fun closeAdExperience() {
        launch {
            controllerRef.get()?.let { hyprMXBaseViewController ->
                if (hyprMXBaseViewController.isCloseable.get()) {
                    hyprMXBaseViewController.closeAdExperience()
                }
            }
        }
    }

    override fun createCalendarEvent(data: String) {
        launch {
            controllerRef.get()?.createCalendarEvent(data)
        }
    }

    override fun dismissOfferCancellationDialog() {
        launch {
            controllerRef.get()?.dismissOfferCancellationDialog()
        }
    }

    override fun endOMSession() {
        launch {
            controllerRef.get()?.endOMSession()
        }
    }

    override fun hyprMXBrowserClosed() {
        launch {
            controllerRef.get()?.hyprMXBrowserClosed()
        }
    }

    override fun loadThankYouPage(campaignId: String) {
        launch {
            controllerRef.get()?.loadThankYouPage(campaignId)
        }
    }

    /**
     * dataString may be null and is passed on unchanged.
     */
    override fun loadWebTrafficPage(pageType: String, pageId: Int, dataString: String?) {
        launch {
            controllerRef.get()?.loadWebTrafficPage(pageType, pageId, dataString)
        }
    }

    override fun openOutsideApplication(appStoreUrl: String) {
        launch {
            controllerRef.get()?.openOutsideApplication(appStoreUrl)
        }
    }

    override fun openShareSheet(dataString: String) {
        launch {
            controllerRef.get()?.openShareSheet(dataString)
        }
    }

    override fun pauseCountDownTimer() {
        launch {
            controllerRef.get()?.pauseCountDownTimer()
        }
    }

    override fun permissionRequest(permission: String, position: Int) {
        launch {
            controllerRef.get()?.permissionRequest(permission, position)
        }
    }

    /**
     * Like captureImage, this goes through the controller's client and is skipped when the client
     * is null.
     */
    override fun reportPowerState() {
        launch {
            controllerRef.get()?.client?.reportPowerState()
        }
    }

    override fun resumeCountDownTimer() {
        launch {
            controllerRef.get()?.resumeCountDownTimer()
        }
    }

    override fun setBackButtonEnabled(isEnabled: Boolean) {
        launch {
            controllerRef.get()?.setBackButtonEnabled(isEnabled)
        }
    }

    override fun setClosable(isClosable: Boolean) {
        launch {
            controllerRef.get()?.setClosable(isClosable)
        }
    }

    override fun setForwardButtonEnabled(isEnabled: Boolean) {
        launch {
            controllerRef.get()?.setForwardButtonEnabled(isEnabled)
        }
    }

    override fun setOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String) {
        launch {
            controllerRef.get()?.setOrientationProperties(allowOrientationChange, forceOrientation)
        }
    }

    override fun showCancelDialog(title: String, description: String, viewedDuration: String) {
        launch {
            controllerRef.get()?.showCancelDialog(title, description, viewedDuration)
        }
    }

    override fun showDialog(message: String) {
        launch {
            controllerRef.get()?.showDialog(message)
        }
    }

    override fun showErrorDialog(message: String) {
        launch {
            controllerRef.get()?.showErrorDialog(message)
        }
    }

    override fun showFinishButton() {
        launch {
            controllerRef.get()?.showFinishButton()
        }
    }

    /**
     * The URL is forwarded without any check; showPlatformBrowser is the separate path for the
     * platform browser.
     */
    override fun showHyprMXBrowser(url: String) {
        launch {
            controllerRef.get()?.showHyprMXBrowser(url)
        }
    }

    override fun showNextButton() {
        launch {
            controllerRef.get()?.showNextButton()
        }
    }

    override fun showPlatformBrowser(url: String) {
        launch {
            controllerRef.get()?.showPlatformBrowser(url)
        }
    }

    override fun showToast(messageId: Int) {
        launch {
            controllerRef.get()?.showToast(messageId)
        }
    }

    /**
     * This is the third of the client-routed calls, and weight is forwarded unchanged.
     */
    override fun showWebTrafficHeader(weight: Int) {
        launch {
            controllerRef.get()?.client?.showWebTrafficHeader(weight)
        }
    }

    override fun skipThankYouPage(skipEnabled: Boolean) {
        launch {
            controllerRef.get()?.skipThankYouPage(skipEnabled)
        }
    }

    /**
     * No range check on seconds happens here.
     */
    override fun startCountDownTimer(seconds: Int) {
        launch {
            controllerRef.get()?.startCountDownTimer(seconds)
        }
    }

    override fun startOMSession(jsSource: String) {
        launch {
            controllerRef.get()?.startOMSession(jsSource)
        }
    }

    override fun storePicture(url: String) {
        launch {
            controllerRef.get()?.storePicture(url)
        }
    }

    /**
     * Like every method here, this call is fire-and-forget: no result or error from the controller
     * reaches the caller.
     */
    override fun useCustomClose(isCustomClose: Boolean) {
        launch {
            controllerRef.get()?.useCustomClose(isCustomClose)
        }
    }
}
