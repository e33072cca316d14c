/*
 * Declares error reporting with a message string and ErrorMetadata, plus a static helper that
 * supplies default metadata when the caller omits it.
 */
package com.moloco.sdk.internal.error;

import org.jetbrains.annotations.NotNull;

import unnamed.Failures;

public interface ErrorReporter {
    void reportError(@NotNull String s, @NotNull ErrorMetadata error);

    public static final class DefaultImpls {
        // Bit 2 of the mask means the caller omitted the error argument.
        public static void reportError(ErrorReporter errorReporter, String s, ErrorMetadata error, int mask, Object unused) {
            // A non-null last argument marks a super call with defaults, which goes to
            // Failures.unsupported instead of being reported.
            if (unused == null) {
                if ((mask & 2) != 0)
                    error = new ErrorMetadata(null, 1, null);
                errorReporter.reportError(s, error);
            } else {
                Failures.unsupported("Super calls with default arguments not supported in this target, function: reportError");
            }
        }
    }
}
