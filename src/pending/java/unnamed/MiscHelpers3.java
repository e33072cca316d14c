/*
 * Small string, arithmetic and exception helpers, plus a stateless object that satisfies several
 * one-method interfaces, each of which delegates straight to a library or SDK static call.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.TrackOutput;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MiscHelpers3 implements Provider3, Consumer, Bundleable.Creator, ShapeAppearanceModel.CornerSizeUnaryOperator, ChunkExtractor.Factory {
    /**
     * Multiplies, then divides with truncation, then adds the offset, all in int arithmetic that
     * can wrap. For value 7, multiplier 3, divisor 2 and offset 1, this gives 21 / 2 = 10, plus 1
     * is 11, which is then floored at the minimum.
     */
    public static int scaleOffsetMax(int value, int multiplier, int divisor, int offset, int minimum) {
        return Math.max(value * multiplier / divisor + offset, minimum);
    }

    public static int mapHash(Map map, int addend, int multiplier) {
        // Int arithmetic wraps on overflow rather than failing.
        return (map.hashCode() + addend) * multiplier;
    }

    public static Bundle bundleOf(int capacity, String key, String value) {
        // The capacity is only an initial size hint, and just one key is stored.
        Bundle bundle = new Bundle(capacity);
        bundle.putString(key, value);
        return bundle;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        // Returns the builder's whole contents, including anything appended before the call.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAllAndBuild(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static ArrayList checkAndNewList(Object result) {
        // The list is created only if the result check returns normally.
        ResultUtil.checkResult(result);
        return new ArrayList();
    }

    public static void throwWriteFailure(int character, int index) {
        // Always throws; the int is shown as a char, so 65 appears as A.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    public static void appendPairs(int first, int second, String firstLabel, String secondLabel, StringBuilder sb) {
        // Appends labels and values alternately, so "w=", 3, ", h=", 4 yields w=3, h=4.
        sb.append(firstLabel);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
    }

    public static void logWarning(int value, String message, String tag) {
        // The value follows the message with no separator.
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgument(String message, Object first, Object second) {
        // Always throws, joining the parts with no separators.
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentOfThree(String message, Object first, Object second, Object third) {
        // Works like the two-part form, with a third part appended.
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    /**
     * Consumer that tells each given DRM event dispatcher its keys were loaded.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Passes every argument unchanged to MediaParserChunkExtractor.a.
        return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return DeviceInfo.a(bundle);
    }

    @Override
    public Object get() {
        // Returns a fixed error message rather than a computed value.
        return "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient";
    }
}
