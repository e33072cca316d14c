/*
 * Gathers device, app, network and configuration values as plain values or JSON strings built with
 * org.json. The constructor registers the instance on the paramListeners engine under a fixed
 * name, so the getters can be reached from there. The only mutable state is advertisingId and
 * adIdOptedOut, which are volatile and written from outside this class. Age restriction, test
 * mode, mediator and title strings, and user extras are read from the static
 * HyprMXSdkHolder.delegate, which must be set before those getters run.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.content.ContextCompat;

import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParamProvider implements DeviceInfoProvider {

    /**
     * Used for package, resource, settings and system-service lookups; getConnectionType takes its
     * Context from connectionHolder instead.
     */
    public final Context context;

    public final QuickJsEngine paramListeners;

    /**
     * Source of the flag returned by getIsLowPowerEnabled.
     */
    public final DefaultPowerSaveModeListener powerSaveModeListener;

    /**
     * Its value is cast to Context in getConnectionType, so it must hold a Context by then.
     */
    public final ConnectionHolder connectionHolder;

    /**
     * Null until written from outside, and getGAID and getPersistentID then return null; volatile
     * so a write on one thread is seen by readers on another.
     */
    public volatile String advertisingId;

    /**
     * False until set; volatile for the same cross-thread visibility.
     */
    public volatile boolean adIdOptedOut;

    public RequestParamProvider(Context context, QuickJsEngine paramListeners, DefaultPowerSaveModeListener powerSaveModeListener, ConnectionHolder connectionHolder) {
        this.context = context;
        this.paramListeners = paramListeners;
        this.powerSaveModeListener = powerSaveModeListener;
        this.connectionHolder = connectionHolder;
        // Runs after all four fields are assigned, so nothing reached through the engine sees an
        // unset field.
        paramListeners.exposeObject("HYPRRequestParamListener", this);
    }

    @Override
    public final boolean getAdIdOptedOut() {
        return this.adIdOptedOut;
    }

    @Override
    public final String getAndroidId() {
        String string = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        // Callers always get a string, empty when the setting is null.
        return string == null ? "" : string;
    }

    @Override
    public final String getBundleID() {
        return this.context.getPackageName();
    }

    @Override
    public final String getBundleVersion() throws PackageManager.NameNotFoundException {
        try {
            Context context = this.context;
            String versionName;
            // API 33 and up use the getPackageInfo overload taking the result of
            // com.appsflyer.internal.h.a(); older levels pass the int flag 1.
            if (Build.VERSION.SDK_INT >= 33) {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), com.appsflyer.internal.h.a()).versionName;
            } else {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 1).versionName;
            }
            // A null versionName or a RuntimeException from the lookup both end at "Unknown";
            // NameNotFoundException is checked, so it is declared on the method rather than
            // caught.
            if (versionName != null) {
                return versionName;
            }
        } catch (RuntimeException unused) {
        }
        return "Unknown";
    }

    @Override
    public final String getCarriers() throws JSONException {
        Object systemService = this.context.getSystemService("phone");
        TelephonyManager telephonyManager = (TelephonyManager) systemService;
        JSONObject carriers = new JSONObject();
        // A carrier entry is added only when the SIM state equals 5; otherwise the result is "{}".
        if (telephonyManager.getSimState() == 5) {
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            String networkOperator = telephonyManager.getNetworkOperator();
            String networkCode = null;
            // The operator string is split after its third character, e.g. "12345" gives country
            // code "123" and network code "45"; an empty or null operator leaves both null, and
            // JSONObject.put with a null value leaves the key out.
            String countryCode = !TextUtils.isEmpty(networkOperator) ? networkOperator.substring(0, 3) : null;
            if (!TextUtils.isEmpty(networkOperator)) {
                networkCode = networkOperator.substring(3);
            }
            JSONObject carrier = new JSONObject();
            carrier.put("carrier_name", networkOperatorName);
            carrier.put("mobile_country_code", countryCode);
            carrier.put("mobile_network_code", networkCode);
            // The one carrier is stored under key "0", giving {"0":{...}}.
            carriers.put("0", carrier);
        }
        String result = carriers.toString();
        return result;
    }

    @Override
    public final boolean getClearTextPermitted() {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    @Override
    public final String getConnectionType() {
        String message = null;
        // Uses the holder's Context, not this.context.
        Context context = (Context) this.connectionHolder.value;
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(context, ConnectivityManager.class);
        NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
        String subtypeName = null;
        // Only a network that reports both capability 12 and capability 16 is classified; anything
        // else, including no active network, falls through to "Undetermined".
        if (networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
            // Transports are tested in a fixed order, so a network reporting both 1 and 4 is
            // labelled "WIFI".
            if (networkCapabilities.hasTransport(1)) {
                message = "WIFI";
            } else if (networkCapabilities.hasTransport(0)) {
                TelephonyManager telephonyManager = (TelephonyManager) ContextCompat.getSystemService(context, TelephonyManager.class);
                // Roaming takes precedence over the radio subtype name.
                if (telephonyManager != null && telephonyManager.isNetworkRoaming()) {
                    message = "roaming";
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        subtypeName = activeNetworkInfo.getSubtypeName();
                    }
                    // Still null when there is no active NetworkInfo, which then becomes
                    // "Undetermined" below.
                    message = subtypeName;
                }
            } else if (networkCapabilities.hasTransport(2)) {
                message = "Bluetooth";
            } else if (networkCapabilities.hasTransport(3)) {
                message = "Ethernet";
            } else if (networkCapabilities.hasTransport(4)) {
                message = "VPN";
            } else if (networkCapabilities.hasTransport(5)) {
                message = "Wifi Aware";
            } else if (!networkCapabilities.hasTransport(6)) {
                message = null;
            } else {
                message = "Lowpan";
            }
        }
        if (message == null) {
            message = "Undetermined";
        }
        HyprMXLog.d("DefaultHyprMXConnection", "Connection Type:".concat(message));
        return message;
    }

    @Override
    public final int getDeviceHeight() {
        int height;
        Object systemService = this.context.getSystemService("window");
        WindowManager windowManager = (WindowManager) systemService;
        // On API 30 and up, system-bar insets are subtracted from the window bounds, e.g. a 2400
        // px window with a 100 px top bar and a 48 px bottom bar gives 2252; older levels return
        // the display height with nothing subtracted.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            currentWindowMetrics.getBounds().width();
            return (currentWindowMetrics.getBounds().height() - insetsIgnoringVisibility.top) - insetsIgnoringVisibility.bottom;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        return height;
    }

    @Override
    public final int getDeviceWidth() {
        int width;
        Object systemService = this.context.getSystemService("window");
        WindowManager windowManager = (WindowManager) systemService;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Same scheme with left and right insets, e.g. a 1080 px window with no side bars
            // stays 1080.
            return (currentWindowMetrics.getBounds().width() - insetsIgnoringVisibility.left) - insetsIgnoringVisibility.right;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        return width;
    }

    @Override
    public final String getGAID() {
        return this.advertisingId;
    }

    @Override
    public final boolean getIsAgeRestrictedUser() {
        return HyprMXSdkHolder.delegate.ageRestricted;
    }

    @Override
    public final boolean getIsLowPowerEnabled() {
        return this.powerSaveModeListener.g;
    }

    @Override
    public final String getMaxFrameSize() throws JSONException {
        int width;
        int height;
        Context context = this.context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // AdUtils.pxToDp results are floored before the int cast, so 411.7 is reported as 411;
        // these come from resource display metrics, so no insets are removed, unlike
        // getDeviceWidth.
        width = (int) (float) Math.floor(AdUtils.pxToDp(displayMetrics.widthPixels, context));
        height = (int) (float) Math.floor(AdUtils.pxToDp(displayMetrics.heightPixels, context));
        JSONObject frameSize = new JSONObject();
        frameSize.put("width", width);
        frameSize.put("height", height);
        String result = frameSize.toString();
        return result;
    }

    @Override
    public final String getMediationParams() throws JSONException {
        JSONObject params = new JSONObject();
        HyprMXDelegate hyprMXDelegate = HyprMXSdkHolder.delegate;
        AdConfigStrings adConfigStrings = hyprMXDelegate.adConfigStrings;
        // "mediator" is added only when at least one of the three strings is set, and it holds
        // only the non-null ones; with all three null the result is "{}".
        if (adConfigStrings.name != null || adConfigStrings.sdkVersion != null || adConfigStrings.adapterVersion != null) {
            JSONObject mediator = new JSONObject();
            String value = adConfigStrings.name;
            if (value != null) {
                mediator.put("name", value);
            }
            value = adConfigStrings.sdkVersion;
            if (value != null) {
                mediator.put("sdk_version", value);
            }
            value = adConfigStrings.adapterVersion;
            if (value != null) {
                mediator.put("adapter_version", value);
            }
            params.put("mediator", mediator);
        }
        String result = params.toString();
        return result;
    }

    @Override
    public final String getMraidSupportsString() {
        return "{\"sms\":true,\"storePicture\":true,\"inlineVideo\":true,\"calendar\":true,\"tel\":true}";
    }

    @Override
    public final String getPermissions() {
        try {
            Context context = this.context;
            ArrayList permissions = new ArrayList();
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            // Null when nothing is requested, which yields "[]".
            if (requestedPermissions != null) {
                CollectionHelper.addAll(permissions, requestedPermissions);
            }
            return new JSONArray(permissions).toString();
        } catch (PackageManager.NameNotFoundException unused) {
            HyprMXLog.d("ParameterControllerImpl", "Unable to get list of permissions from Android Manifest");
            return new JSONArray().toString();
        }
    }

    @Override
    public final String getPersistentID() {
        // Returns the same advertisingId as getGAID, so the two always match.
        return this.advertisingId;
    }

    @Override
    public final float getPxRatio() {
        return this.context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final String getScreenSize() throws JSONException {
        // Identical to getMaxFrameSize: the floored dp size of the display.
        return getMaxFrameSize();
    }

    @Override
    public final float getTargetSDKVersion() {
        // The int target level is widened to float, e.g. 33 becomes 33.0.
        return this.context.getApplicationContext().getApplicationInfo().targetSdkVersion;
    }

    @Override
    public final String getUnityParams() throws JSONException {
        JSONObject params = new JSONObject();
        // Reports the config title under "unity_version", and leaves the key out when it is null.
        String unityVersion = HyprMXSdkHolder.delegate.adConfigStrings.title;
        if (unityVersion != null) {
            params.put("unity_version", unityVersion);
        }
        String result = params.toString();
        return result;
    }

    @Override
    public final String getUserExtra(String extraKey) {
        // Null when the key is absent; the cast assumes stored values are strings.
        return (String) HyprMXSdkHolder.delegate.userExtras.get(extraKey);
    }

    @Override
    public final String getUserExtras() {
        return new JSONObject(kotlin.collections.b.m(HyprMXSdkHolder.delegate.userExtras)).toString();
    }

    @Override
    public final String getUserPermissions() {
        String key;
        String permission;
        try {
            JSONObject permissions = new JSONObject();
            try {
                // never runs; lets the handler below compile
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                int[] permissionTypes = JsonUtils3.permissionTypes;
                // Only the first three entries are used; Arrays.copyOf pads a shorter array with
                // zeros, and a 0 or any value outside 1 to 3 reaches throw null, which raises a
                // NullPointerException.
                for (int type : Arrays.copyOf(permissionTypes, 3)) {
                    if (type == 1) {
                        key = "camera_permission";
                    } else if (type == 2) {
                        key = "calendar_permission";
                    } else if (type == 3) {
                        key = "microphone_permission";
                    } else {
                        throw null;
                    }
                    Context context = this.context;
                    if (type == 1) {
                        permission = "android.permission.CAMERA";
                    } else if (type == 2) {
                        permission = "android.permission.WRITE_CALENDAR";
                    } else if (type == 3) {
                        permission = "android.permission.RECORD_AUDIO";
                    } else {
                        throw null;
                    }
                    // A check result of 0 is reported as "authorized", any other result as
                    // "denied".
                    String state = ContextCompat.checkSelfPermission(context, permission) == 0 ? "authorized" : "denied";
                    // A type repeated among the three entries overwrites its own key, so the
                    // object holds at most three keys.
                    permissions.put(key, state);
                }
            } catch (PackageManager.NameNotFoundException unused) {
                HyprMXLog.d("ParameterControllerImpl", "Unable to get list of permissions from Android Manifest");
            }
            String result = permissions.toString();
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean isTestModeEnabled() {
        return HyprMXSdkHolder.delegate.testModeEnabled;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
