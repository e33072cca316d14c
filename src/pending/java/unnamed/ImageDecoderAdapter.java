/*
 * Bundles unrelated small implementations in one class: two string-building helpers, a bitmap
 * decode wrapper, and single-method implementations of several interfaces. Each of those
 * implementations delegates to one static call or returns a constant. Which method runs depends on
 * the interface the caller uses the instance through, and the methods share no state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.exoplayer.image.ImageDecoderException;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class ImageDecoderAdapter
implements Bundleable.Creator, Provider3, Function, ObjectConstructor, ListenerHolder.ListenerCallback,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, FrameFilter.Predicate
{
    /**
     * Appends the int and then the char to s; for example, s = "a", i = 12 and c = ';' give
     * "a12;".
     */
    public static String concatIntAndChar(String s, int i, char c) {
        return new StringBuilder(s).append(i).append(c).toString();
    }

    /**
     * Appends both strings to the caller's builder, which keeps the added text, and returns the
     * builder's entire contents.
     */
    public static String appendAndBuild(StringBuilder builder, String s, String s1) {
        builder.append(s);
        builder.append(s1);
        return builder.toString();
    }

    /**
     * A parser failure becomes an ImageDecoderException whose message reports both the array
     * length and the given length. A plain IOException is wrapped without extra text.
     */
    public Bitmap decodeBitmap(byte[] data, int length) throws ImageDecoderException {
        try {
            return BitmapDecoding.decode(data, length);
        } catch (ParserException e) {
            StringBuilder builder = new StringBuilder("Could not decode image data with BitmapFactory. (data.length = ");
            String message = TextJoiner.appendPair(data.length, length, ", input length = ", ")", builder);
            throw new ImageDecoderException(message, e);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.p((com.applovin.impl.m5) obj);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.l();
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Always returns false, whatever the five arguments are.
        return false;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.AdGroup.a(bundle);
    }

    @Override
    public Object get() {
        // Returns a fixed message string as the supplied value rather than building an object.
        return "BackgroundSource don't found. Set one of: color, gradient";
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    /**
     * Only casts the argument to ActionHolder and null-checks it; nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }
}
