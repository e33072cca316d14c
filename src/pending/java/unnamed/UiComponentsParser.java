package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyprmx.android.sdk.utility.HyprMXLog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the UI components of the required-info screens (the no-ad screen and the user info form).
 */
public abstract class UiComponentsParser {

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
}
