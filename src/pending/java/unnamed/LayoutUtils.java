/*
 * Static helpers for arithmetic, string building, throwing formatted exceptions and Compose node
 * setup. The class also implements two callbacks: apply delegates to an AppLovin helper, and
 * invoke only null-checks its argument.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;

import com.google.android.gms.internal.consent_sdk.zzpv;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

public final class LayoutUtils implements ListenerHolder.ListenerCallback, Function {
    /**
     * Returns zzpv.zzC of v0, plus v1 and v2 added as plain ints.
     */
    public static int sumWithProto(int v0, int v1, int v2) {
        return zzpv.zzC(v0) + v1 + v2;
    }

    /**
     * Appends to the caller's builder, so earlier contents stay in the result. Example: a builder
     * holding "a=", with str "b=" and i 3, gives "a=b=3".
     */
    public static String appendFormatted(StringBuilder sb, String str, int i) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Only charSequence4 reaches the new builder. The other three sequences and the function are
     * just null-checked, so a null among them throws NullPointerException.
     */
    public static StringBuilder newBuilder(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, Function2 function2) {
        charSequence.getClass();
        charSequence2.getClass();
        charSequence3.getClass();
        function2.getClass();
        return new StringBuilder().append(charSequence4);
    }

    /**
     * The measure policy is set through composer and the density through composer2. The
     * layout-direction setter is returned unapplied, for the caller to use.
     */
    public static Function2 setLayoutPolicy(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, Density density) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, density, companion.getSetDensity());
        return companion.getSetLayoutDirection();
    }

    /**
     * Example: throwIoWithCode(404, "code ") throws IOException("code 404").
     */
    public static void throwIoWithCode(int i, String str) throws IOException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IOException(sb.toString());
    }

    /**
     * The message is str, obj and obj2 joined with no separator. A null object appears as "null".
     */
    public static void throwIllegalState(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return com.applovin.impl.c3.w((com.applovin.impl.m5) obj);
    }

    @Override // unnamed.ListenerHolder.ListenerCallback
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }
}
