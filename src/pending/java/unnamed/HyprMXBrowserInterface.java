/*
 * Gathers the commands a browser or ad view surface must accept into one interface: navigation
 * buttons, dialogs and toasts, calendar events, sharing, image capture and storage, permission
 * requests, orientation, closing, and startOMSession and endOMSession. It extends seven handler
 * interfaces, and each method here is marked @RetainMethodSignature.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

public interface HyprMXBrowserInterface extends BrowserControls, ImageHandler, CalendarHandler, ExternalAppHandler, PermissionHandler, DialogHandler, PresentationHandler {
    @Override
    @RetainMethodSignature
    void captureImage();

    @RetainMethodSignature
    void closeAdExperience();

    @Override
    @RetainMethodSignature
    void createCalendarEvent(@NotNull String data);

    @RetainMethodSignature
    void dismissOfferCancellationDialog();

    @RetainMethodSignature
    void endOMSession();

    @Override
    @RetainMethodSignature
    void hyprMXBrowserClosed();

    @Override
    @RetainMethodSignature
    void openOutsideApplication(@NotNull String url);

    @Override
    @RetainMethodSignature
    void openShareSheet(@NotNull String data);

    /**
     * The requestCode is passed alongside the permissions string, so a caller can match a later
     * permission result to this request.
     */
    @Override
    @RetainMethodSignature
    void permissionRequest(@NotNull String permissions, int requestCode);

    @RetainMethodSignature
    void reportPowerState();

    @Override
    @RetainMethodSignature
    void setBackButtonEnabled(boolean enabled);

    /**
     * setClosable, showCancelDialog, showErrorDialog and reportPowerState are also declared only
     * here, not in any of the parent interfaces.
     */
    @RetainMethodSignature
    void setClosable(boolean closable);

    @Override
    @RetainMethodSignature
    void setForwardButtonEnabled(boolean enabled);

    /**
     * allowChange and the orientation string arrive together in one call, so an implementation
     * receives both values at once.
     */
    @Override
    @RetainMethodSignature
    void setOrientationProperties(boolean allowChange, @NotNull String orientation);

    @RetainMethodSignature
    void showCancelDialog(@NotNull String title, @NotNull String message, @NotNull String buttonLabel);

    @Override
    @RetainMethodSignature
    void showDialog(@NotNull String data);

    @RetainMethodSignature
    void showErrorDialog(@NotNull String message);

    @Override
    @RetainMethodSignature
    void showHyprMXBrowser(@NotNull String data);

    @Override
    @RetainMethodSignature
    void showPlatformBrowser(@NotNull String url);

    @Override
    @RetainMethodSignature
    void showToast(int messageId);

    @RetainMethodSignature
    void startOMSession(@NotNull String sessionData);

    @Override
    @RetainMethodSignature
    void storePicture(@NotNull String url);

    @Override
    @RetainMethodSignature
    void useCustomClose(boolean customClose);
}
