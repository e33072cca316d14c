/*
 * Turns each browser bridge callback into a coroutine launched in this object's scope. The scope's
 * context comes from the session's lifecycleScope. Each callback launches a block carrying this
 * bridge and its arguments, always with null, null and 3 as the other launch arguments. The
 * constructor keeps webViewHandler only weakly, in browserRef, and keeps coroutineScope strongly
 * as session.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;

public final class WebViewBridge implements BrowserBridgeListener, CoroutineHost {
    public final BrowserSession session;
    public final WeakReference browserRef;

    public WebViewBridge(BrowserSession webViewHandler, BrowserSession coroutineScope) {
        this.session = coroutineScope;
        this.browserRef = new WeakReference<>(webViewHandler);
    }

    @Override
    public final void captureImage() {
        CoroutineBuilders.launch(this, null, null, new CaptureImageBlock(this, null), 3);
    }

    @Override
    public final void closeBrowser() {
        CoroutineBuilders.launch(this, null, null, new BrowserActionBlock(this, null, 1), 3);
    }

    @Override
    public final void createCalendarEvent(String calendarEvent) {
        // String arguments are null-checked with getClass, so a null throws NullPointerException
        // in the caller before any coroutine is launched.
        calendarEvent.getClass();
        CoroutineBuilders.launch(this, null, null, new CalendarEventBlock(this, calendarEvent, null, 1), 3);
    }

    @Override
    public final void displayError(String error) {
        error.getClass();
        CoroutineBuilders.launch(this, null, null, new ErrorDisplayBlock(1, null, this, error), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Read on each call, so every launch uses the current context of session.lifecycleScope.
        return this.session.lifecycleScope.coroutineContext;
    }

    @Override
    public final void openOutsideApplication(String url) {
        url.getClass();
        CoroutineBuilders.launch(this, null, null, new ExternalOpenBlock(this, url, null, 2), 3);
    }

    @Override
    public final void openShareSheet(String msg) {
        msg.getClass();
        CoroutineBuilders.launch(this, null, null, new ShareSheetBlock(this, msg, null), 3);
    }

    @Override
    public final void permissionRequest(String name, int callbackId) {
        name.getClass();
        CoroutineBuilders.launch(this, null, null, new PermissionRequestBlock(this, name, callbackId, null), 3);
    }

    @Override
    public final void setBackButtonEnabled(boolean enabled) {
        // Boolean and int callbacks launch with no argument check.
        CoroutineBuilders.launch(this, null, null, new ButtonStateBlock(this, enabled, null, 0), 3);
    }

    @Override
    public final void setForwardButtonEnabled(boolean enabled) {
        CoroutineBuilders.launch(this, null, null, new ForwardButtonBlock(this, enabled, null), 3);
    }

    @Override
    public final void setHeader(String header) {
        header.getClass();
        CoroutineBuilders.launch(this, null, null, new HeaderUpdateBlock(this, header, null), 3);
    }

    @Override
    public final void showToast(int duration) {
        CoroutineBuilders.launch(this, null, null, new ToastBlock(this, duration, null), 3);
    }

    @Override
    public final void storePicture(String pictureUrl) {
        pictureUrl.getClass();
        CoroutineBuilders.launch(this, null, null, new StorePictureBlock(this, pictureUrl, null), 3);
    }

    @Override
    public final void webViewLoadStarted(String url) {
        url.getClass();
        CoroutineBuilders.launch(this, null, null, new LoadStartedBlock(this, url, null, 1), 3);
    }
}
