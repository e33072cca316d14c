/*
 * Groups small helpers that implement several single-method interfaces, each of which either casts
 * its argument or delegates to one static call, plus static utilities for bit lengths, string
 * building, composer calls, formatted exceptions and null checks.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import io.bidmachine.AdRequest;

import java.util.Map;

public final class StringComposeUtil implements LogMessageSupplier, ListenerHost.ListenerAction, Function {

    @Override
    public Object apply(Object obj) {
        com.applovin.impl.m5 m5Var = (com.applovin.impl.m5) obj;
        return com.applovin.impl.c3.x(m5Var);
    }

    @Override
    public Object get() {
        return AdRequest.f();
    }

    /**
     * The cast throws ClassCastException for a non-AnalyticsHost argument and getClass() throws
     * for null; nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsHost) obj).getClass();
    }

    public static int computeBitLength(int value, int mask, int maxLen) {
        // Returns maxLen minus mask times the leading zero count. For example, value 8 has 28
        // leading zeros, so mask 1 and maxLen 32 give 4; value 0 gives 0.
        return maxLen - (Integer.numberOfLeadingZeros(value) * mask);
    }

    public static String appendMapChar(StringBuilder builder, Map map, char suffix) {
        builder.append(map);
        builder.append(suffix);
        return builder.toString();
    }

    public static void invokeAndStartGroup(int groupKey, SuspendFunction3 fn,
            SkippableUpdater updater, Composer composer, int flags) {
        // The function runs before the group opens, receiving groupKey as its third argument,
        // while flags becomes the key of the group.
        fn.invoke(updater, composer, groupKey);
        composer.startReplaceableGroup(flags);
    }

    public static void throwFormatError(int index, String suffix, int length, Object value) {
        StringBuilder builder = new StringBuilder(suffix);
        // The message is suffix, index, value and length joined with no separators; for example,
        // suffix "Bad ", index 2, value x and length 5 give "Bad 2x5".
        builder.append(index).append(value).append(length);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void requireNonNulls(CharSequence first, CharSequence second, CharSequence third) {
        // Each getClass() throws NullPointerException for a null argument, checked from first to
        // third.
        first.getClass();
        second.getClass();
        third.getClass();
    }
}
