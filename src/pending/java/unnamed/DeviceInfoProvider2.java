/*
 * Exposes device and SDK properties through getters, many with default bodies. The defaults read
 * android.os.Build fields, return fixed strings or numbers, or return null for the Void-typed
 * getters. The remaining methods are abstract and must be supplied by an implementing class.
 * getDistributorID is the only default that reads beyond Build, going through the shared
 * HyprMXSdkHolder instance.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;
import com.hyprmx.android.sdk.core.HyprMXController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface DeviceInfoProvider2 {

    /**
     * Each Void-returning default can only return null, since Void has no instances.
     */
    @RetainMethodSignature
    @Nullable
    default Void getATSSettings() {
        return null;
    }

    @RetainMethodSignature
    @NotNull
    default String getDevice() {
        // Build fields are static constants of the running system, so repeated calls return the
        // same string.
        String DEVICE = Build.DEVICE;
        return DEVICE;
    }

    @RetainMethodSignature
    @NotNull
    default String getDeviceBrand() {
        String BRAND = Build.BRAND;
        return BRAND;
    }

    @RetainMethodSignature
    @NotNull
    default String getDeviceFingerPrint() {
        String FINGERPRINT = Build.FINGERPRINT;
        return FINGERPRINT;
    }

    @RetainMethodSignature
    @NotNull
    default String getDeviceManufacturer() {
        String MANUFACTURER = Build.MANUFACTURER;
        return MANUFACTURER;
    }

    @RetainMethodSignature
    @NotNull
    default String getDeviceModel() {
        String MODEL = Build.MODEL;
        return MODEL;
    }

    @RetainMethodSignature
    @NotNull
    default String getDeviceProduct() {
        String PRODUCT = Build.PRODUCT;
        return PRODUCT;
    }

    @RetainMethodSignature
    @NotNull
    default String getDeviceType() {
        // getDeviceType and getPlatform both return the same literal "android".
        return "android";
    }

    @RetainMethodSignature
    @NotNull
    default String getDistributorID() {
        // Falls back to "" both when the holder has no controller and when the controller's value
        // is null, so callers always get a non-null string.
        HyprMXController hyprMXController = HyprMXSdkHolder.instance.controller;
        String distributorId = hyprMXController != null ? hyprMXController.b.c : null;
        return distributorId == null ? "" : distributorId;
    }

    @RetainMethodSignature
    @Nullable
    default Void getIOSAppOnMac() {
        return null;
    }

    @RetainMethodSignature
    @Nullable
    default Void getIdentifierForVendor() {
        return null;
    }

    /**
     * A fixed integer with no computation, separate from the string returned by getSDKVersion.
     */
    @RetainMethodSignature
    default int getMSDKV() {
        return 456;
    }

    @RetainMethodSignature
    @Nullable
    default Void getMacCatalyst() {
        return null;
    }

    @RetainMethodSignature
    @NotNull
    default String getOSVersion() {
        String RELEASE = Build.VERSION.RELEASE;
        return RELEASE;
    }

    @RetainMethodSignature
    @NotNull
    default String getPlatform() {
        return "android";
    }

    @RetainMethodSignature
    @Nullable
    default Void getPrivacyTrackingStatus() {
        return null;
    }

    @RetainMethodSignature
    @NotNull
    default String getSDKVersion() {
        return "6.4.6";
    }

    @RetainMethodSignature
    @Nullable
    default Void getSKAdNetworkItems() {
        return null;
    }

    @RetainMethodSignature
    @Nullable
    default Void getScreenTraits() {
        return null;
    }

    @RetainMethodSignature
    @Nullable
    default Void getSupportedInterfaceSettings() {
        return null;
    }

    @RetainMethodSignature
    @Nullable
    default Void getSupportsMultipleScenes() {
        return null;
    }

    /**
     * False by default, unlike the Void getters, which return null.
     */
    @RetainMethodSignature
    default boolean getSupportsMultipleWindow() {
        return false;
    }

    @RetainMethodSignature
    @Nullable
    default Void getXcodeVersion() {
        return null;
    }

    /**
     * From here on every method is abstract, so an implementing class must provide each one. Some
     * declare checked exceptions, such as PackageManager.NameNotFoundException or JSONException,
     * which callers must handle.
     */
    @RetainMethodSignature
    boolean getAdIdOptedOut();

    @RetainMethodSignature
    @NotNull
    String getAndroidId();

    @RetainMethodSignature
    @NotNull
    String getBundleID();

    @RetainMethodSignature
    @NotNull
    String getBundleVersion() throws PackageManager.NameNotFoundException;

    @RetainMethodSignature
    @NotNull
    String getCarriers() throws JSONException;

    @RetainMethodSignature
    boolean getClearTextPermitted();

    @RetainMethodSignature
    @NotNull
    String getConnectionType();

    @RetainMethodSignature
    int getDeviceHeight();

    @RetainMethodSignature
    int getDeviceWidth();

    @RetainMethodSignature
    @Nullable
    String getGAID();

    @RetainMethodSignature
    boolean getIsAgeRestrictedUser();

    @RetainMethodSignature
    boolean getIsLowPowerEnabled();

    @RetainMethodSignature
    @NotNull
    String getMaxFrameSize() throws JSONException;

    @RetainMethodSignature
    @NotNull
    String getMediationParams() throws JSONException;

    @RetainMethodSignature
    @NotNull
    String getMraidSupportsString();

    @RetainMethodSignature
    @NotNull
    String getPermissions();

    @RetainMethodSignature
    @Nullable
    String getPersistentID();

    @RetainMethodSignature
    float getPxRatio();

    @RetainMethodSignature
    @NotNull
    String getScreenSize() throws JSONException;

    @RetainMethodSignature
    float getTargetSDKVersion();

    @RetainMethodSignature
    @NotNull
    String getUnityParams() throws JSONException;

    /**
     * The only getter that takes an argument; it may return null, while getUserExtras is declared
     * non-null.
     */
    @RetainMethodSignature
    @Nullable
    String getUserExtra(@NotNull String key);

    @RetainMethodSignature
    @NotNull
    String getUserExtras();

    @RetainMethodSignature
    @NotNull
    String getUserPermissions();

    @RetainMethodSignature
    boolean isTestModeEnabled();
}
