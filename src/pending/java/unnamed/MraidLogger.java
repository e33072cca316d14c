/*
 * Routes MRAID log calls to one shared LogcatLogger tagged "MraidLog", whose isLoggable admits a
 * priority only when it is at least the mutable logLevel. Debug calls use priority 3 and error
 * calls use 6, the values android.util.Log gives DEBUG and ERROR. With the default level of 6,
 * only errors pass until logLevel is lowered to 3 or less. Messages are wrapped in Function0
 * objects, so formatting happens only when a message is invoked.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MraidLogger {

    @NotNull
    public static final LogcatLogger logger;
    public static int logLevel = 6;

    static {
        final String str = "MraidLog";
        logger = new LogcatLogger(str) {
            @Override
            public final boolean isLoggable(int i) {
                // For example, with logLevel 6, isLoggable(3) is false and isLoggable(6) is true.
                return MraidLogger.logLevel <= i;
            }
        };
    }

    public static final void logDebug(@NotNull String str, @Nullable final String str2, @NotNull final Object... objArr)   {
        final class DebugMessage extends FunctionBase implements Function0 {
            DebugMessage() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Object[] args = objArr;
                Object[] copyOf = Arrays.copyOf(args, args.length);
                copyOf = Arrays.copyOf(copyOf, copyOf.length);
                // str2 is the format pattern and objArr supplies its arguments.
                return String.format(str2, copyOf);
            }
        }
        Function0 message = new DebugMessage();
        LogcatLogger logcatLogger = logger;
        LogcatLogger.log$default(logcatLogger, 3, str, message, null, 8);
    }

    /**
     * The caller builds the message itself; nothing here formats it.
     */
    public static final void logDebugLazy(@Nullable String str, @NotNull Function0 function0) {
        LogcatLogger logcatLogger = logger;
        LogcatLogger.log$default(logcatLogger, 3, str, function0, null, 8);
    }

    public static final void logError(@NotNull String str, @Nullable final String str2, @NotNull final Object... objArr) {
        final class ErrorMessage extends FunctionBase implements Function0 {
            ErrorMessage() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Object[] args = objArr;
                Object[] copyOf = Arrays.copyOf(args, args.length);
                copyOf = Arrays.copyOf(copyOf, copyOf.length);
                return String.format(str2, copyOf);
            }
        }
        Function0 message = new ErrorMessage();
        LogcatLogger logcatLogger = logger;
        LogcatLogger.log$default(logcatLogger, 6, str, message, null, 8);
    }

    public static final void logException(@Nullable String str, @NotNull final Throwable th) {
        // Logs the throwable at priority 6 with no message function.
        LogcatLogger.log$default(logger, 6, str, null, th, 4);
    }
}
