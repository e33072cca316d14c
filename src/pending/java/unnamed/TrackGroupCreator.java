/*
 * Combines static helpers with one stateless object. The helpers cover string lengths, path and
 * map building, throwing exceptions, and naming action codes. The object acts as a track-group
 * bundle creator, a listener callback and a DRM session reference. None of the methods share
 * state.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.io.BaseEncoding;

import java.util.HashMap;

public final class TrackGroupCreator implements ListenerHolder.ListenerCallback, DrmSessionManager.DrmSessionReference, Bundleable.Creator {

    public TrackGroupCreator() {
    }

    /**
     * Counts the characters of i in decimal, including a minus sign, then adds i2. For example,
     * -42 and 3 give 3 + 3 = 6.
     */
    public static int stringLengthPlus(int i, int i2) {
        return String.valueOf(i).length() + i2;
    }

    /**
     * Returns a new builder whose first command moves to (f, f2).
     */
    public static PathBuilder pathBuilderAt(float f, float f2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        return pathBuilder;
    }

    /**
     * Returns a mutable HashMap with one entry, so callers can add more entries later.
     */
    public static HashMap singletonHashMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * Always throws. The message is str followed by i, so "bad " and 7 give "bad 7".
     */
    public static void throwDecodingException(int i, String str) throws BaseEncoding.DecodingException {
        throw new BaseEncoding.DecodingException(str.concat(String.valueOf(i)));
    }

    /**
     * A null obj shows up as the text null in the message.
     */
    public static void throwWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str.concat(String.valueOf(obj)));
    }

    public static void throwWithValues(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwWithCause(String str, Throwable th) {
        throw new IllegalArgumentException(str, th);
    }

    /**
     * If the arguments do not fit the pattern, String.format throws its own IllegalFormatException
     * in place of this one.
     */
    public static void throwFormatted(String str, Object[] objArr) {
        throw new IllegalArgumentException(String.format(str, objArr));
    }

    /**
     * Codes outside 1 to 26, including 0 and negatives, return the four-letter string "null", not
     * a null reference.
     */
    public static String actionName(int i) {
        switch (i) {
            case 1:
                return "Track";
            case 2:
                return "Open";
            case 3:
                return "NotifyOpen";
            case 4:
                return "Skip";
            case 5:
                return "Close";
            case 6:
                return "Mute";
            case 7:
                return "UnMute";
            case 8:
                return "Repeat";
            case 9:
                return "Show";
            case 10:
                return "Hide";
            case 11:
                return "Progress";
            case 12:
                return "Schedule";
            case 13:
                return "Start";
            case 14:
                return "LockVisibility";
            case 15:
                return "UnlockVisibility";
            case 16:
                return "SimulateClick";
            case 17:
                return "OpenPrivacySheet";
            case 18:
                return "ToggleStateGroups";
            case 19:
                return "Expand";
            case 20:
                return "Collapse";
            case 21:
                return "RequestPermission";
            case 22:
                return "ReportClick";
            case 23:
                return "Play";
            case 24:
                return "Pause";
            case 25:
                return "ChangeLayout";
            case 26:
                return "ChangeActivity";
            default:
                return "null";
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Rebuilds a TrackGroup from the bundle through a static method on TrackGroup.
        return TrackGroup.a(bundle);
    }

    /**
     * Only checks the argument: null throws NullPointerException, and a value that is not an
     * ActionHolder throws ClassCastException.
     */
    @Override // ListenerHolder.ListenerCallback
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        // Forwards to a static method on the interface. This object holds no state of its own to
        // release.
        DrmSessionManager.DrmSessionReference.a();
    }
}
