/*
 * Collects unrelated static helpers for strings, sizes, spans, layout rules and exceptions. It
 * also has one object that serves as three callbacks: a system-settings reader, a bundle-to-object
 * creator chosen by id, and an activity-result handler. Only fromBundle reads the id; the other
 * interface methods ignore it.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.internal.play_billing.zzfx;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleCreatorCallback implements ActivityResultCallback, Bundleable.Creator, com.applovin.impl.sdk.m.d {
    public final int id;

    public BundleCreatorCallback(int i) {
        this.id = i;
    }

    /**
     * Adds both offsets to the value zzfx.zzy returns for i. Plain int addition wraps silently on
     * overflow.
     */
    public static int sizeWithOffsets(int i, int i2, int i3) {
        return zzfx.zzy(i) + i2 + i3;
    }

    public static String concatIntString(int i, String str) {
        return i + str;
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static String requireString(String str, String str2, JSONObject jSONObject) throws JSONException {
        // Throws NullPointerException when str is null, although str is not used otherwise.
        str.getClass();
        // getString throws JSONException when key str2 is absent. The getClass call after it
        // rejects a null result.
        String string = jSONObject.getString(str2);
        string.getClass();
        return string;
    }

    /**
     * Appends to the caller's builder, so the returned string includes whatever sb already held,
     * and sb keeps the additions. For example, a builder holding "id=" with 42 and ';' returns
     * "id=42;".
     */
    public static String appendLongAndChar(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void setStyleSpan(int i, SpannableStringBuilder spannableStringBuilder, int i2, int i3, int i4) {
        spannableStringBuilder.setSpan(new StyleSpan(i), i2, i3, i4);
    }

    /**
     * Always throws. The message is sb's earlier contents followed by i, and sb is modified before
     * the throw.
     */
    public static void throwWithAppendedInt(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Uses the hash of the suffix that starts at index i as the rule's anchor id. substring throws
     * StringIndexOutOfBoundsException when i is negative or larger than the string length.
     */
    public static void addRuleForSubstringHash(String str, int i, RelativeLayout.LayoutParams layoutParams, int i2) {
        layoutParams.addRule(i2, str.substring(i).hashCode());
    }

    /**
     * Always throws. The message is str, then obj, then " to ", then obj2.
     */
    public static void throwIOException(String str, Object obj, Object obj2) throws IOException {
        throw new IOException(str + obj + " to " + obj2);
    }

    public static void throwWithTwoValues(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException((str + obj + obj2).toString());
    }

    @Override // com.applovin.impl.sdk.m.d
    public String a(ContentResolver contentResolver, String str) {
        // Returns null when no system setting has the name str, as Settings.System.getString does.
        return Settings.System.getString(contentResolver, str);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Id 3 rebuilds a HeartRating. Every other id, including 0, rebuilds a Timeline window.
        switch (this.id) {
            case 3:
                return HeartRating.b(bundle);
            default:
                return Timeline.Window.a(bundle);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Ignores the id. The result must be an ActivityResult, or the cast throws.
        FullScreenWebViewDisplay.j((ActivityResult) obj);
    }
}
