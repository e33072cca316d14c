package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static feature flags and parsing helpers for ad configuration.
 */
public abstract class AdUtils {

    /**
     * Defaults until applyFlags runs; the flags set to true here stay on unless their matching
     * disabling key is present.
     */
    public static boolean htmlLogEnabled;
    public static boolean jsonLogEnabled = true;
    public static boolean creativeJsonEnabled;
    public static boolean schedulePollEnabled;
    public static boolean skipDuplicateInject = true;
    public static boolean eventParamsAsString;
    public static boolean invalidAdValidation = true;
    public static boolean hardReferenceEnabled;
    public static boolean fullscreenDestroyFix = true;
    public static boolean adExpirationListener = true;

    public static boolean loggingEnabled;
    public static boolean unityEnabled;
    public static boolean unityLogSilenced;

    /**
     * Only levels 6 and 5, the values of Log.ERROR and Log.WARN, are written; all other levels are
     * dropped.
     */
    public static void logUnity(final int level, final String msg) {
        if (!unityLogSilenced) {
            if (level == 6) {
                Log.e("Unity", msg);
            }
            if (level == 5) {
                Log.w("Unity", msg);
            }
        }
    }

    /**
     * Does nothing unless loggingEnabled is set.
     */
    public static void logError(Throwable e) {
        if (!loggingEnabled) {
            return;
        }

        // UnknownHostException goes to printStackTrace instead of the log
        if (e instanceof UnknownHostException) {
            e.printStackTrace();
        } else {
            Log.w("AdaptiveRendering", e);
        }
    }

    static final public int dpToPx(final int dp, Context context) {
        if (context == null) {
            return 0;
        }
        // Adds 0.5 before truncating to round: 10 dp at density 2.625 gives 26.25 + 0.5, so 26 px.
        // Zero or negative dp gives 0.
        return (int) (((dp > 0) ? context.getResources().getDisplayMetrics().density * dp : 0) + 0.5f);
    }

    public static Either parseAdConfig(Map<String, Object> adConfig) {
        Map kvp;

        // adunit_id must be a String; any other value, or its absence, rejects the whole
        // configuration.
        var adUnitObj = adConfig.get("adunit_id");
        var adUnitId = adUnitObj instanceof String ? (String) adUnitObj : null;

        if (adUnitId == null) {
            return EitherKt.error(AdapterLoadError.InvalidConfiguration.INSTANCE);
        }
        var adSpaceObj = adConfig.get("adapter_ad_space");
        var adSpace = adSpaceObj == null ? null : adSpaceObj.toString();
        var apsSlotObj = adConfig.get("aps_slot_id");
        var apsSlotId = apsSlotObj == null ? null : apsSlotObj.toString();
        var autorefresh1Obj = adConfig.get("adapter_max_enable_autorefresh");
        var autorefresh1 = autorefresh1Obj != null ? autorefresh1Obj.toString() : null;
        // Boolean.parseBoolean accepts only "true" in any case; anything else, including a missing
        // key, reads as false.
        var autorefresh1Bool = autorefresh1 != null ? Boolean.parseBoolean(autorefresh1) : false;
        var autorefresh2Obj = adConfig.get("enable_autorefresh");
        var autorefresh2Str = autorefresh2Obj != null ? autorefresh2Obj.toString() : null;
        var autorefresh2Bool = autorefresh2Str != null ? Boolean.parseBoolean(autorefresh2Str) : false;
        // Only the presence of this key counts; its value is ignored.
        boolean disableAutorefreshFix = !adConfig.containsKey("adapter_max_fix_autorefresh_disabled");
        var lepObj = adConfig.get("lep");
        var lepMap = (lepObj instanceof Map) ? (Map<?, ?>) lepObj : null;
        // Only entries of lep with String values are copied, in the map's own iteration order; a
        // missing or non-map lep uses the default parameters.
        if (lepMap != null) {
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
        } else kvp = AdapterRegistry.DEFAULT_PARAMS;

        // Either autorefresh key alone turns autorefresh on.
        var autorefresh_ = autorefresh1Bool || autorefresh2Bool;

        return EitherKt.success(new AdConfig(
                adUnitId,
                adSpace,
                apsSlotId,
                autorefresh_,
                disableAutorefreshFix,
                kvp
        ));
    }

    /**
     * Parses a JSONObject containing the configuration for the no-ad screen.
     * @param jsonObject the no-ad screen configuration
     * @return the parsed title style
     */
    @NonNull
    static public TitleStyle parseNoAdScreen(@NonNull JSONObject jsonObject) {
        // Missing fields take their defaults; any exception yields the fully default style.
        try {
            return new TitleStyle(
                    Objects.requireNonNull(jsonObject.optString(
                            "title",
                            "This ad is not available based on your response. Tap close or the back key to continue.")),
                    jsonObject.optInt("title_size", 18),
                    Objects.requireNonNull(jsonObject.optString("title_color", "#282828"))
            );
        } catch (Exception e) {
            return new TitleStyle("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828");
        }
    }
     // <editor-fold desc="Mappers">
    static public TypedPair<TitleStyle, KeyedConfigEntry> parseUiComponents(@Nullable String jsonString) {
        // A null string gives the default no-ad style and the default form entry.
        if (jsonString == null) {
            return new TypedPair<>(
                    new TitleStyle("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828"),
                    new KeyedConfigEntry("", "FFFFFF", 16, ConfigData.DEFAULT));
        }
        JSONObject uiComponents;
        try {
            uiComponents = new JSONObject(jsonString);
            // A key whose value is not a JSON object throws here, which drops both entries back to
            // their defaults.
            KeyedConfigEntry userInfoFormConfig = uiComponents.has("user_info_form")
                    ? parseUserInfoForm(uiComponents.getJSONObject("user_info_form"))
                    : new KeyedConfigEntry("", "FFFFFF", 16, ConfigData.DEFAULT);
            TitleStyle noAdConfig = uiComponents.has("no_ad")
                    ? parseNoAdScreen(uiComponents.getJSONObject("no_ad"))
                    : new TitleStyle("This ad is not available based on your response. Tap close or the back key to continue.", 18, "#282828");
            return new TypedPair<>(noAdConfig, userInfoFormConfig);
        } catch (JSONException e) {
            HyprMXLog.e("UiComponents", "Exception parsing UI Components");
        }
        return new TypedPair<>(
                new TitleStyle(
                        "This ad is not available based on your response. Tap close or the back key to continue.",
                        18,
                        "#282828"),
                new KeyedConfigEntry("", "FFFFFF", 16, ConfigData.DEFAULT));
    }

    /**
     * Missing fields take defaults, and any exception returns the default entry.
     */
    static public KeyedConfigEntry parseUserInfoForm(@NonNull JSONObject jsonObject) {
        try {
            return new KeyedConfigEntry(
                    Objects.requireNonNull(jsonObject.optString("title", "")),
                    Objects.requireNonNull(jsonObject.optString("title_color", "FFFFFF")),
                    jsonObject.optInt("title_size", 16),
                    JsonUtils3.parseConfigData(jsonObject.optJSONObject("footer"))
            );
        } catch (Exception e) {
            return new KeyedConfigEntry("", "FFFFFF", 16, ConfigData.DEFAULT);
        }
    }
    // </editor-fold>

    @ColorInt
    static final public int parseColor(@NonNull String color) {
        // An eight-character value is read as RRGGBBAA and rotated to AARRGGBB, which
        // Color.parseColor expects: FF000080 becomes #80FF0000. Other lengths pass through
        // unchanged.
        if (color.length() == 8) {
            color = color.substring(6) + color.substring(0, 6);
        }
        return Color.parseColor("#" + color);
    }

    static final public float pxToDp(final int px, @NonNull Context c) {
        // Zero or negative px gives 0; 30 px at density 3 gives 10 dp.
        return (px > 0) ? ((float) px / c.getResources().getDisplayMetrics().density) : 0.0f;
    }

    public static void logAdaptive(Object sender, String msg, boolean isError, Object... args) {
        if (loggingEnabled) {
            if (args.length != 0) {
                try {
                    // a malformed format string leaves the message unformatted
                    msg = String.format(msg, args);
                } catch (Throwable t) { /* Do nothing */}
            }
            // The sender prefix is added only when its toString is non-empty.
            if (sender != null) {
                String name = sender.toString();
                if (!TextUtils.isEmpty(name)) {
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
        // Only key presence matters, never values. Keys ending in _disabled turn a default-on flag
        // off, and an absent key resets each flag to its default.
        creativeJsonEnabled = flags.containsKey("adapter_max_creative_json");
        htmlLogEnabled = !flags.containsKey("adapter_max_log_html_disabled");
        jsonLogEnabled = !flags.containsKey("adapter_max_log_json_disabled");
        schedulePollEnabled = flags.containsKey("adapter_max_schedule_poll_enabled");
        skipDuplicateInject = !flags.containsKey("adapter_max_skip_duplicate_inject_disabled");
        eventParamsAsString = flags.containsKey("adapter_max_event_params_as_string");
        final AdapterSettings lastConfig = AppLovinInitializer.lastConfig;
        // A test configuration always disables validation; with no stored configuration it is
        // treated as non-test.
        invalidAdValidation = (lastConfig != null ? !lastConfig.isTest : true) && !flags.containsKey("adapter_max_invalid_ad_validation_disabled");
        hardReferenceEnabled = flags.containsKey("adapter_max_hard_reference_enabled");
        fullscreenDestroyFix = !flags.containsKey("adapter_max_fix_fullscreen_destroy_disabled");
        adExpirationListener = !flags.containsKey("adapter_max_ad_expiration_listener_disabled");
    }
}
