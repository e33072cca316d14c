/*
 * Static helpers and process-wide flags for an AppLovin MAX ad adapter. applyFlags sets the
 * feature flags from a config map. The logging helpers write only while loggingEnabled (or, for
 * Unity, unless unityLogSilenced) is set. parseAdConfig turns a raw ad config map into an AdConfig
 * or a load error. The remaining helpers convert units, parse colors and turn MaxAd and MaxError
 * values into impression info and log strings. applyFlags reads AppLovinInitializer.lastConfig, so
 * invalidAdValidation depends on whether a config was recorded before it runs, and isInvalidAd
 * then reads that flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.collections.MapsKt;


public abstract class AdUtils {

    /**
     * These defaults hold only until applyFlags runs, which overwrites all ten flags in this
     * group.
     */
    public static boolean htmlLogEnabled = true;
    public static boolean jsonLogEnabled = true;
    public static boolean creativeJsonEnabled;
    public static boolean schedulePollEnabled;
    public static boolean skipDuplicateInject = true;
    public static boolean eventParamsAsString;
    public static boolean invalidAdValidation = true;
    public static boolean hardReferenceEnabled;
    public static boolean fullscreenDestroyFix = true;
    public static boolean adExpirationListener = true;

    /**
     * None of these three is written in this class. loggingEnabled gates logError and logAdaptive,
     * and unityLogSilenced gates logUnity.
     */
    public static boolean loggingEnabled;
    public static boolean unityEnabled;
    public static boolean unityLogSilenced;

    public static void logUnity(final int level, final String msg) {
        if (!unityLogSilenced) {
            // The levels are android.util.Log priorities: 6 is ERROR and 5 is WARN. Any other
            // level is dropped silently.
            if (level == 6) {
                Log.e("Unity", msg);
            }
            if (level == 5) {
                Log.w("Unity", msg);
            }
        }
    }

    public static void logError(Throwable e) {
        if (!loggingEnabled) {
            return;
        }

        // UnknownHostException goes to printStackTrace instead of the log
        if (e instanceof UnknownHostException) {
            // Only the stack trace reaches standard error, and it is printed without the
            // AdaptiveRendering tag.
            e.printStackTrace();
        } else {
            Log.w("AdaptiveRendering", e);
        }
    }

    static final public int dpToPx(final int dp, Context context) {
        if (context == null) {
            return 0;
        }
        // Adding 0.5 before the int cast rounds half up. For example, density 2.75 and 10 dp give
        // 27.5 + 0.5 = 28. Zero or negative dp gives (int) 0.5 = 0.
        return (int) (((dp > 0) ? context.getResources().getDisplayMetrics().density * dp : 0) + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public static Either<AdapterLoadError, AdConfig> parseAdConfig(Map<String, Object> adConfig) {
        Map kvp;

        // Only a String adunit_id is accepted. A number or a missing key returns
        // InvalidConfiguration before any other key is read.
        var adUnitObj = adConfig.get("adunit_id");
        var adUnitId = adUnitObj instanceof String ? (String) adUnitObj : null;

        if (adUnitId == null) {
            return (Either) EitherKt.error(AdapterLoadError.InvalidConfiguration.INSTANCE);
        }
        var adSpaceObj = adConfig.get("adapter_ad_space");
        // Unlike adunit_id, these values are accepted as any type through toString, so a numeric
        // slot id becomes its decimal text.
        var adSpace = adSpaceObj == null ? null : adSpaceObj.toString();
        var apsSlotObj = adConfig.get("aps_slot_id");
        var apsSlotId = apsSlotObj == null ? null : apsSlotObj.toString();
        var autorefresh1Obj = adConfig.get("adapter_max_enable_autorefresh");
        var autorefresh1 = autorefresh1Obj != null ? autorefresh1Obj.toString() : null;
        // Boolean.parseBoolean is true only for "true", in any letter case. Values such as "1" or
        // "yes" count as false.
        var autorefresh1Bool = autorefresh1 != null ? Boolean.parseBoolean(autorefresh1) : false;
        var autorefresh2Obj = adConfig.get("enable_autorefresh");
        var autorefresh2Str = autorefresh2Obj != null ? autorefresh2Obj.toString() : null;
        var autorefresh2Bool = autorefresh2Str != null ? Boolean.parseBoolean(autorefresh2Str) : false;
        // Only the key's presence counts, not its value. The field is true whenever the key is
        // absent.
        boolean disableAutorefreshFix = !adConfig.containsKey("adapter_max_fix_autorefresh_disabled");
        var lepObj = adConfig.get("lep");
        var lepMap = (lepObj instanceof Map) ? (Map<?, ?>) lepObj : null;
        if (lepMap != null) {
            // Only entries with String values are kept, in the source map's iteration order, so
            // null or non-string values are dropped. Because the source is a map, its keys are
            // already unique and the merge function does not normally fire.
            kvp = lepMap.entrySet().stream()
                    .filter(entry -> entry.getValue() instanceof String)
                    .collect(
                            Collectors.toMap(
                                    entry -> entry.getKey(),
                                    it -> it.getValue().toString(),
                                    (first, second) -> second,
                                    LinkedHashMap::new
                            )
                    );
        } else kvp = MapsKt.emptyMap();

        // Autorefresh is on if either key is "true". For example,
        // adapter_max_enable_autorefresh="false" with enable_autorefresh="TRUE" yields true.
        var autorefresh_ = autorefresh1Bool || autorefresh2Bool;

        return (Either) EitherKt.success(new AdConfig(
                adUnitId,
                adSpace,
                apsSlotId,
                autorefresh_,
                disableAutorefreshFix,
                kvp
        ));
    }


    @ColorInt
    static final public int parseColor(@NonNull String color) {
        // An eight-character value is read as RRGGBBAA and rotated to AARRGGBB, the order
        // Color.parseColor expects. For example, "11223344" becomes "#44112233". Any other length
        // is passed through unchanged, and Color.parseColor throws IllegalArgumentException on
        // malformed input.
        if (color.length() == 8) {
            color = color.substring(6) + color.substring(0, 6);
        }
        return Color.parseColor("#" + color);
    }

    static final public float pxToDp(final int px, @NonNull Context c) {
        // No rounding is applied. Zero or negative px returns 0, and the context must be non-null.
        return (px > 0) ? ((float) px / c.getResources().getDisplayMetrics().density) : 0.0f;
    }

    public static void logAdaptive(Object sender, String msg, boolean isError, Object... args) {
        if (loggingEnabled) {
            if (args.length != 0) {
                // Formatting runs only when arguments are given, so a message containing a literal
                // % is safe without them.
                try {
                    // a malformed format string leaves the message unformatted
                    msg = String.format(msg, args);
                } catch (Throwable t) { /* Do nothing */}
            }
            if (sender != null) {
                String name = sender.toString();
                if (!TextUtils.isEmpty(name)) {
                    // A sender whose toString is null or empty adds no prefix.
                    msg = "[" + name + "] " + msg;
                }
            }
            if (isError) {
                Log.e("AdaptiveRendering", msg);
            } else {
                Log.d("AdaptiveRendering", msg);
            }
        }
    }

    /**
     * Applies the feature flags found in the given map.
     */
    public static void applyFlags(final Map<String, Object> flags) {
        // Only key presence matters and values are ignored. A key missing from a later call resets
        // its flag, so each call replaces every flag instead of merging with earlier calls.
        creativeJsonEnabled = flags.containsKey("adapter_max_creative_json");
        htmlLogEnabled = !flags.containsKey("adapter_max_log_html_disabled");
        jsonLogEnabled = !flags.containsKey("adapter_max_log_json_disabled");
        schedulePollEnabled = flags.containsKey("adapter_max_schedule_poll_enabled");
        skipDuplicateInject = !flags.containsKey("adapter_max_skip_duplicate_inject_disabled");
        eventParamsAsString = flags.containsKey("adapter_max_event_params_as_string");
        final AppLovinInitParams lastConfig = AppLovinInitializer.lastConfig;
        // Validation is off for a test init config. When no config has been recorded yet, the
        // config counts as non-test and validation stays on unless the key disables it.
        invalidAdValidation = (lastConfig != null ? !lastConfig.isTest() : true) && !flags.containsKey("adapter_max_invalid_ad_validation_disabled");
        hardReferenceEnabled = flags.containsKey("adapter_max_hard_reference_enabled");
        fullscreenDestroyFix = !flags.containsKey("adapter_max_fix_fullscreen_destroy_disabled");
        adExpirationListener = !flags.containsKey("adapter_max_ad_expiration_listener_disabled");
    }

    /**
     * The adapter a MAX listener reports to: the one it holds, or the weakly held one while it
     * lives. Null once that one was collected; the callback is then dropped.
     */
    public static Object findAdapter(WeakLoadableHolder holder, String adUnitId, String callback) {
        // A strongly held loadable takes precedence. The weak reference is consulted only when
        // loadable is null.
        Object adapter = holder.loadable != null ? holder.loadable
                : holder.reference != null ? holder.reference.get() : null;
        if (adapter == null) {
            XMediatorLogger.INSTANCE.debug(InitLogCategory.INSTANCE.getAdapters(),
                    () -> callback + " for " + adUnitId + " dropped: its adapter is gone");
        }
        return adapter;
    }

    /**
     * A loaded ad with a negative revenue is invalid, unless invalidAdValidation is off.
     */
    public static boolean isInvalidAd(MaxAd ad) {
        // Zero revenue is valid; only a strictly negative value fails.
        return invalidAdValidation && ad.getRevenue() < 0;
    }

    /**
     * The eCPM the ad's revenue (per impression) stands for.
     */
    public static float reportedEcpm(MaxAd ad) {
        // Revenue is per impression and eCPM is per thousand, so 0.0025 becomes 2.5. The cast to
        // float can lose precision.
        return (float) (ad.getRevenue() * 1000);
    }

    /**
     * The impression MAX reports when the ad's revenue is paid: its eCPM, the network that filled
     * it and the precision of the revenue.
     */
    public static AdapterImpressionInfo toImpressionInfo(MaxAd ad) {
        Map<String, Object> extras = new LinkedHashMap<>();
        // Null values are left out instead of stored. LinkedHashMap keeps the network key ahead of
        // the precision key.
        if (ad.getNetworkName() != null) {
            extras.put("reported_sub_network", ad.getNetworkName());
        }
        if (ad.getRevenuePrecision() != null) {
            extras.put("revenue_precision", ad.getRevenuePrecision());
        }
        return new AdapterImpressionInfo(reportedEcpm(ad), extras);
    }

    public static String bidInfoOf(MaxAd ad) {
        // Any null field is printed as the text "null". The waterfall is printed through its own
        // toString.
        return "{network: " + ad.getNetworkName() + ", creative_id: " + ad.getCreativeId()
                + ", revenue: " + ad.getRevenue() + ", waterfall: " + ad.getWaterfall() + "}";
    }

    public static String formatError(MaxError error) {
        // This uses the same brace-and-key layout as bidInfoOf. A null message or mediated error
        // appears as "null".
        return "{code: " + error.getCode() + ", message: " + error.getMessage()
                + ", mediated_network_error: " + error.getMediatedNetworkErrorMessage() + "}";
    }
}
