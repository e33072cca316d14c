/*
 * Callbacks used during SDK initialization: they toggle logging, set a sharing endpoint, set up
 * Open Measurement with a partner name, version and script, update JavaScript with two integer
 * timing values, and report either success with placements and a session id or failure with an
 * error string.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

public interface InitializationCallback2 {

    @RetainMethodSignature
    void setEnableAllLogs(boolean isEnabled);

    @RetainMethodSignature
    void setSharingEndpoint(@NotNull String endpoint);

    @RetainMethodSignature
    void initializeOMSDK(
            @NotNull String omiptPartnerName, @NotNull String omiptPartnerVersion,
            @NotNull String omiptJavaScript);

    @RetainMethodSignature
    void updateJavascript(@NotNull String js, int appRunTimeoutSeconds, int wvCacheRefreshSeconds);

    @RetainMethodSignature
    void initializationSuccessWithPlacements(@NotNull String placements, int sdkSessionId);

    @RetainMethodSignature
    void initializationFailed(@NotNull String error);
}
