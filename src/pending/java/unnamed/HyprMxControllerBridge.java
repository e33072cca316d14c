/*
 * Turns each view-controller event into a coroutine launched in this object's own scope, whose
 * context is the controller's. Each event method returns as soon as its coroutine is launched, so
 * the caller never waits for the work. Event arguments reach the coroutine only through its
 * constructor, and nothing here orders one event's coroutine after another's. String arguments are
 * checked with getClass() before launching, so a null string throws NullPointerException on the
 * calling thread and no coroutine starts. Booleans and ints pass through unchecked.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;

public final class HyprMxControllerBridge implements ControllerEventListener, CoroutineScopeOwner {
    /**
     * Strong reference that supplies the coroutine context for every launch.
     */
    public final HyprMXBaseViewController controller;
    /**
     * Held weakly, so this bridge does not keep that controller alive; it may be a different
     * controller from the one above.
     */
    public final WeakReference controllerRef;

    public HyprMxControllerBridge(HyprMXBaseViewController referencedController, HyprMXBaseViewController controller) {
        this.controller = controller;
        this.controllerRef = new WeakReference(referencedController);
    }

    @Override
    public final void captureImage() {
        // Apart from the scope and the coroutine, every event passes the same launch arguments:
        // two nulls and 3.
        CoroutineBuilders.launch(this, null, null, new CaptureImageCoroutine(this, null, 0), 3);
    }

    @Override
    public final void closeAdExperience() {
        CoroutineBuilders.launch(this, null, null, new CloseAdExperienceCoroutine(this, null), 3);
    }

    @Override
    public final void createCalendarEvent(String data) {
        data.getClass();
        CoroutineBuilders.launch(this, null, null, new CreateCalendarEventCoroutine(this, data, null), 3);
    }

    @Override
    public final void dismissOfferCancellationDialog() {
        CoroutineBuilders.launch(this, null, null, new DismissOfferCancellationCoroutine(this, null), 3);
    }

    @Override
    public final void endOMSession() {
        CoroutineBuilders.launch(this, null, null, new EndOmSessionCoroutine(this, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Launched coroutines inherit the controller's context, so they use its dispatcher and
        // become children of its job, if it has one.
        return this.controller.getCoroutineContext();
    }

    @Override
    public final void hyprMXBrowserClosed() {
        CoroutineBuilders.launch(this, null, null, new BrowserClosedCoroutine(this, null), 3);
    }

    @Override
    public final void loadThankYouPage(String url) {
        url.getClass();
        CoroutineBuilders.launch(this, null, null, new LoadThankYouPageCoroutine(this, url, null), 3);
    }

    @Override
    public final void loadWebTrafficPage(String url, int index, String userAgent) {
        url.getClass();
        // Only url is checked; index and userAgent are forwarded as given, so a null userAgent
        // reaches the coroutine.
        CoroutineBuilders.launch(this, null, null, new LoadWebTrafficPageCoroutine(this, url, index, userAgent, null), 3);
    }

    @Override
    public final void openOutsideApplication(String url) {
        url.getClass();
        CoroutineBuilders.launch(this, null, null, new OpenOutsideApplicationCoroutine(this, url, null), 3);
    }

    @Override
    public final void openShareSheet(String data) {
        data.getClass();
        CoroutineBuilders.launch(this, null, null, new OpenShareSheetCoroutine(this, data, null, 2), 3);
    }

    @Override
    public final void pauseCountDownTimer() {
        CoroutineBuilders.launch(this, null, null, new PauseCountDownCoroutine(this, null), 3);
    }

    @Override
    public final void permissionRequest(String permissions, int requestCode) {
        permissions.getClass();
        // requestCode is passed through without any range check.
        CoroutineBuilders.launch(this, null, null, new PermissionRequestCoroutine(this, permissions, requestCode, null), 3);
    }

    @Override
    public final void reportPowerState() {
        CoroutineBuilders.launch(this, null, null, new ReportPowerStateCoroutine(this, null, 1), 3);
    }

    @Override
    public final void resumeCountDownTimer() {
        CoroutineBuilders.launch(this, null, null, new ResumeCountDownCoroutine(this, null, 1), 3);
    }

    @Override
    public final void setBackButtonEnabled(boolean enabled) {
        CoroutineBuilders.launch(this, null, null, new SetBackButtonCoroutine(this, enabled, null), 3);
    }

    @Override
    public final void setClosable(boolean closable) {
        CoroutineBuilders.launch(this, null, null, new SetClosableCoroutine(this, closable, null, 1), 3);
    }

    @Override
    public final void setForwardButtonEnabled(boolean enabled) {
        CoroutineBuilders.launch(this, null, null, new SetForwardButtonCoroutine(this, enabled, null), 3);
    }

    @Override
    public final void setOrientationProperties(boolean allowOrientationChange, String forceOrientation) {
        forceOrientation.getClass();
        // Only forceOrientation is null-checked; allowOrientationChange is forwarded as is.
        CoroutineBuilders.launch(this, null, null, new SetOrientationCoroutine(this, allowOrientationChange, forceOrientation, null), 3);
    }

    @Override
    public final void showCancelDialog(String message, String exitButton, String continueButton) {
        // All three strings are checked before the launch, so a single null argument prevents the
        // whole dialog coroutine.
        message.getClass();
        exitButton.getClass();
        continueButton.getClass();
        CoroutineBuilders.launch(this, null, null, new ShowCancelDialogCoroutine(this, message, exitButton, continueButton, null), 3);
    }

    @Override
    public final void showDialog(String data) {
        data.getClass();
        CoroutineBuilders.launch(this, null, null, new ShowDialogCoroutine(this, data, null), 3);
    }

    @Override
    public final void showErrorDialog(String message) {
        message.getClass();
        // Unlike the other events, this one builds a FileExistenceJob, which takes the bridge and
        // the message after a leading int and null.
        CoroutineBuilders.launch(this, null, null, new FileExistenceJob(1, null, this, message), 3);
    }

    @Override
    public final void showFinishButton() {
        CoroutineBuilders.launch(this, null, null, new ShowFinishButtonCoroutine(this, null, 0), 3);
    }

    @Override
    public final void showHyprMXBrowser(String viewModelIdentifier) {
        viewModelIdentifier.getClass();
        // The identifier goes last, after the leading int, the null and the bridge.
        CoroutineBuilders.launch(this, null, null, new ShowBrowserCoroutine(2, null, this, viewModelIdentifier), 3);
    }

    @Override
    public final void showNextButton() {
        CoroutineBuilders.launch(this, null, null, new ShowNextButtonCoroutine(this, null), 3);
    }

    @Override
    public final void showPlatformBrowser(String url) {
        url.getClass();
        CoroutineBuilders.launch(this, null, null, new ShowPlatformBrowserCoroutine(this, url, null), 3);
    }

    @Override
    public final void showToast(int resourceId) {
        CoroutineBuilders.launch(this, null, null, new ShowToastCoroutine(this, resourceId, null), 3);
    }

    @Override
    public final void showWebTrafficHeader(int pageCount) {
        // pageCount is forwarded unchecked, so zero or negative counts reach the coroutine.
        CoroutineBuilders.launch(this, null, null, new ShowWebTrafficHeaderCoroutine(this, pageCount, null), 3);
    }

    @Override
    public final void skipThankYouPage(boolean skip) {
        CoroutineBuilders.launch(this, null, null, new SkipThankYouPageCoroutine(this, skip, null), 3);
    }

    @Override
    public final void startCountDownTimer(int time) {
        // time goes straight into StartCountDownCoroutine, so zero or negative values are not
        // filtered here.
        CoroutineBuilders.launch(this, null, null, new StartCountDownCoroutine(this, time, null), 3);
    }

    @Override
    public final void startOMSession(String sessionData) {
        sessionData.getClass();
        CoroutineBuilders.launch(this, null, null, new StartOmSessionCoroutine(this, sessionData, null, 1), 3);
    }

    @Override
    public final void storePicture(String url) {
        url.getClass();
        CoroutineBuilders.launch(this, null, null, new StorePictureCoroutine(this, url, null), 3);
    }

    @Override
    public final void useCustomClose(boolean enabled) {
        // The flag is handed to ControllerAttachCoroutine and handled inside that coroutine rather
        // than on the calling thread.
        CoroutineBuilders.launch(this, null, null, new ControllerAttachCoroutine(this, enabled, null), 3);
    }
}
