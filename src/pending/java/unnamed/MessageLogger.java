/*
 * Logging contract with debug, error, plain log and warn entry points that take non-null strings,
 * plus messages(), which returns a non-null string.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

public interface MessageLogger {
    @RetainMethodSignature
    void debug(@NotNull String str);

    @RetainMethodSignature
    void error(@NotNull String str);

    @RetainMethodSignature
    void log(@NotNull String str);

    @RetainMethodSignature
    @NotNull
    String messages();

    @RetainMethodSignature
    void warn(@NotNull String str);
}
