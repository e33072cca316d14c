/*
 * Static logging facade that forwards every call to activeLogger. setDebugEnabled switches that
 * field between a primary and a fallback logger, and logging starts on the fallback until debug is
 * enabled.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public final class LogRouter {

    @NonNull
    public static volatile Preconditions2 primaryLogger;

    @NonNull
    public static volatile LogFormatter fallbackLogger;

    /**
     * Volatile, so a swap made on one thread becomes visible to callers on others. Each log call
     * reads it once, when the call is made.
     */
    @NonNull
    @VisibleForTesting
    public static volatile LogDelegate activeLogger;

    public static boolean debugEnabled;

    static {
        primaryLogger = new Preconditions2();
        fallbackLogger = new LogFormatter();
        activeLogger = fallbackLogger;
    }

    public static void log(@NonNull String str) {
        activeLogger.log(str);
    }
    public static void logTagged(@NonNull Object obj, @NonNull String str) {
        activeLogger.logTagged(obj, str);
    }
    public static void logLazy(@NonNull Provider3<String> function0) {
        activeLogger.logLazy(function0);
    }
    public static void logLazyTagged(@NonNull Object obj, @NonNull Provider3<String> function0) {
        activeLogger.logLazyTagged(obj, function0);
    }
    public static void logLazyWarning(@NonNull Provider3<String> function0) {
        activeLogger.logLazyWarning(function0);
    }
    public static void logLazyTaggedWarning(@NonNull Object obj, @NonNull Provider3<String> function0) {
        activeLogger.logLazyTaggedWarning(obj, function0);
    }
    public static void logException(@NonNull Throwable th) {
        activeLogger.logException(th);
    }
    public static void logVerbose(@NonNull String str) {
        activeLogger.logVerbose(str);
    }

    /**
     * Enabling selects primaryLogger and disabling goes back to fallbackLogger. The same flag is
     * copied into IoUtils.instance, so both places agree after each call.
     */
    public static void setDebugEnabled(boolean z) {
        debugEnabled = z;

        activeLogger = z ? primaryLogger : fallbackLogger;

        IoUtils.instance.debugEnabled = z;
    }
}
