/*
 * Groups unrelated one-method implementations with static helpers. It holds a provider of a fixed
 * warning message, factory hooks that delegate to library methods, a purchase listener that
 * forwards its arguments, and helpers that build strings or throw exceptions.
 */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.gms.internal.ads.zzeh;
import com.mbridge.msdk.playercommon.exoplayer2.ParserException;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;

public final class CompatUtils implements Provider3, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Bundleable.Creator, PurchasesUpdatedListener {
    @Override
    public Object get() {
        return "Not all colors were parsed, check if the colors are specified correctly";
    }

    public static int calculateOffset(int i, int i2, int i3) {
        // Integer division truncates before the quotient is doubled, so (7, 2, 1) gives 3 + 3 + 1
        // = 7. A zero divisor throws ArithmeticException.
        int i4 = i / i2;
        return i4 + i4 + i3;
    }

    public static void throwParserException(String str) throws ParserException {
        throw new ParserException(str);
    }

    public static void reportError(String str, String str2, String str3) {
        // String.valueOf turns a null str into "null". The message is str2 followed by str, and
        // str3 is passed as the other argument.
        zzeh.zzc(str3, str2.concat(String.valueOf(str)));
    }

    public static String concatFilePath(File cacheDirAbs, String relativePath) {
        // The result is relativePath followed by the File's string form, so "a/" with File("b")
        // gives "a/b".
        StringBuilder sb = new StringBuilder(relativePath);
        sb.append(cacheDirAbs);
        return sb.toString();
    }

    /**
     * Returns the whole builder content, including any text it held before, after appending the
     * four values in order.
     */
    public static String appendLogMessage(StringBuilder sb, String str, String aspect, LogAspect logAspect, char c2) {
        sb.append(str);
        sb.append(aspect);
        sb.append(logAspect);
        sb.append(c2);
        return sb.toString();
    }

    public static void throwInvalidChar(int i, String pattern) {
        StringBuilder sb = new StringBuilder(pattern);
        // Casting the int to char keeps only its low 16 bits, which are appended after the pattern
        // text.
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgument(Object value) {
        throw new IllegalArgumentException(String.valueOf(value));
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return StarRating.b(bundle);
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        com.inmobi.media.x30.a(billingResult, list);
    }
}
