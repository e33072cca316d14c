/*
 * Static helpers for a JSON lookup, error throwing and URL type names, together with thin adapters
 * for three library callback interfaces that each forward to a static helper.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.exoplayer.drm.DrmSessionManager;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParsingUtils implements DrmSessionManager.DrmSessionReference, com.mbridge.msdk.tracker.f, Bundleable.Creator {
    public static JSONArray getJsonArrayOrEmpty(String key, JSONObject parent) {
        // Supplies a new empty JSONArray as the default value for the lookup.
        return JsonUtils.getJSONArray(parent, key, new JSONArray());
    }

    public static void throwSubfieldNull(int subfield, Object value) {
        // For example, subfield 3 with value x gives the message "Source subfield 3 is present but
        // null: x".
        String errorMessage = "Source subfield " + subfield + " is present but null: " + value;
        throw new IllegalStateException(errorMessage);
    }

    public static void throwParseError(int value, String parseErrString) throws ParserException {
        // The value is appended after the message text, so throwParseError(7, "bad tag ") reads
        // "bad tag 7".
        throw new ParserException(parseErrString + value);
    }

    public static void throwWithLongValue(String target, long expected) {
        String errorMessage = target + expected;
        throw new IllegalStateException(errorMessage.toString());
    }

    /**
     * Maps 1 and 2 to their names; any other value, including 0, returns the string "null" and not
     * a null reference.
     */
    public static String getUrlTypeName(int value) {
        switch (value) {
            case 1: return "SESSION_URL";
            case 2: return "VISITOR_URL";
            default: return "null";
        }
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e event) {
        // Forwards each tracker event to the logging component's static check and returns that
        // result.
        return LogCpt.g(event);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Rebuilds a track group array from the given Bundle.
        return TrackGroupArray.a(bundle);
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.a();
    }
}
