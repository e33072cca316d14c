/*
 * Interface that re-declares the device-info getters of DeviceInfoSource and marks every one with
 * RetainMethodSignature. It adds no behaviour of its own. Implementations report app, device,
 * identifier, network, display and user values, mostly as strings.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface DeviceInfoProvider extends DeviceInfoSource {

    @Override
    @RetainMethodSignature
    @NotNull
    String getMraidSupportsString();

    @Override
    @RetainMethodSignature
    @NotNull
    String getPermissions();

    @Override
    @RetainMethodSignature
    @NotNull
    String getUserPermissions();

    @Override
    @RetainMethodSignature
    @NotNull
    String getBundleID();

    /**
     * Declares PackageManager.NameNotFoundException, so callers must handle a failed package
     * lookup.
     */
    @Override
    @RetainMethodSignature
    @NotNull
    String getBundleVersion() throws PackageManager.NameNotFoundException;

    @Override
    @RetainMethodSignature
    float getTargetSDKVersion();

    /**
     * May return null, unlike getAndroidId, which is declared non-null.
     */
    @Override
    @RetainMethodSignature
    @Nullable
    String getGAID();

    @Override
    @RetainMethodSignature
    @NotNull
    String getAndroidId();

    @Override
    @RetainMethodSignature
    boolean getAdIdOptedOut();

    @Override
    @RetainMethodSignature
    @Nullable
    String getPersistentID();

    @Override
    @RetainMethodSignature
    @NotNull
    String getConnectionType();

    @Override
    @RetainMethodSignature
    boolean getClearTextPermitted();

    @Override
    @RetainMethodSignature
    int getDeviceHeight();

    @Override
    @RetainMethodSignature
    int getDeviceWidth();

    @Override
    @RetainMethodSignature
    float getPxRatio();

    @Override
    @RetainMethodSignature
    boolean getIsLowPowerEnabled();

    /**
     * This getter, like the other getters that declare JSONException, passes that exception on to
     * the caller.
     */
    @Override
    @RetainMethodSignature
    @NotNull
    String getMaxFrameSize() throws JSONException;

    @Override
    @RetainMethodSignature
    boolean isTestModeEnabled();

    @Override
    @RetainMethodSignature
    boolean getIsAgeRestrictedUser();

    @Override
    @RetainMethodSignature
    @NotNull
    String getCarriers() throws JSONException;

    @Override
    @RetainMethodSignature
    @NotNull
    String getScreenSize() throws JSONException;

    @Override
    @RetainMethodSignature
    @NotNull
    String getMediationParams() throws JSONException;

    @Override
    @RetainMethodSignature
    @NotNull
    String getUserExtras();

    /**
     * Returns the entry for one key. The result may be null.
     */
    @Override
    @RetainMethodSignature
    @Nullable
    String getUserExtra(
            @NotNull String key);

    @Override
    @RetainMethodSignature
    @NotNull
    String getUnityParams() throws JSONException;
}
