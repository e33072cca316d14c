/*
 * Groups small static helpers with one object that serves several unrelated callback interfaces.
 * The helpers build a BillingResult, throw exceptions, append to a StringBuilder and pass a sum to
 * a callback. Most interface methods forward to static helpers in other SDKs, while the event
 * callback does nothing. The throw helpers use a generic cast to raise checked exceptions from
 * methods that do not declare them.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.tapjoy.TJActivity;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class Errors implements EventDispatcher.Event, OnApplyWindowInsetsListener, Function, com.chartboost.sdk.impl.yg {

    public static BillingResult billingResult(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public static void throwRemoteException() throws RemoteException {
        throw new RemoteException();
    }

    /**
     * Appends the boolean as "true" or "false" and then the char. It returns the whole contents of
     * the builder, not only the appended part, and the passed builder is modified.
     */
    public static String appendBooleanAndChar(StringBuilder builder, boolean bool, char ch) {
        builder.append(bool);
        builder.append(ch);
        return builder.toString();
    }

    public static void throwIllegalStateWith(Object detail, String prefix) {
        // The message is the prefix followed by the detail's string form, so prefix "bad: " with
        // detail 3 gives "bad: 3".
        throw new IllegalStateException(new StringBuilder(prefix).append(detail).toString().toString());
    }

    public static void invokeSum(int a, int b, Function1 callback) {
        // For example a = 2 and b = 3 invoke the callback with Integer 5. A sum beyond int range
        // wraps around before it is boxed.
        callback.invoke(Integer.valueOf(a + b));
    }

    public static void throwIoException(String msg) {
        try {
            // The IOException is caught and thrown again unchanged, so callers receive a checked
            // IOException even though no throws clause is declared.
            throw new IOException(msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwException(String msg) {
        try {
            throw new Exception(msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean a() {
        return com.chartboost.sdk.impl.eh.h();
    }

    @Override
    public Object apply(Object input) {
        return com.applovin.impl.c3.u((com.applovin.impl.m5) input);
    }

    @Override
    public void invoke(Object listener) {
        // Nothing to notify.
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return TJActivity.a(view, insets);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so any Throwable escapes as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
