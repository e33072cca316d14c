/*
 * Provides the current calendar year, and also holds static helpers for int arithmetic, string
 * appends and throwing formatted exceptions. Its invoke callback only null-checks its argument.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class YearSupplier implements ListenerHolder.ListenerCallback, Provider3 {
    public static int sumFourInts(int v0, int v1, int v2, int v3) {
        // Example: 1, 2, 3, 4 gives (1 + 2) - 3 + 4 = 4.
        return (v0 + v1) - v2 + v3;
    }

    /**
     * Appends str, then str2, then num to the caller's builder and returns its full contents,
     * including anything already in it.
     */
    public static String appendAll(int num, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(num);
        return sb.toString();
    }

    /**
     * Example: throwIndexed(3, 4, "size ") throws IllegalArgumentException("size 3x4").
     */
    public static void throwIndexed(int i, int i2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append('x');
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwWithChar(int i, String str, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // The int is appended as a single character, not as digits.
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIoWithMessage(String str, Object obj, Object obj2, Object obj3) throws IOException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IOException(sb.toString());
    }

    @Override // unnamed.Provider3
    public Object get() {
        Calendar instance;
        // Falls back twice: first the default calendar, then one for Locale.US, then one for GMT
        // with Locale.US, so that a year is still returned if the earlier lookups throw.
        try {
            instance = Calendar.getInstance();
        } catch (Throwable unused) {
            try {
                instance = Calendar.getInstance(Locale.US);
            } catch (Throwable unused2) {
                instance = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
            }
        }
        // Field 1 is Calendar.YEAR. The year is returned boxed as an Integer.
        return Integer.valueOf(instance.get(1));
    }

    @Override // unnamed.ListenerHolder.ListenerCallback
    public void invoke(Object obj) {
        ((ActionHolder) obj).getClass();
    }
}
