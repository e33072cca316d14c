/*
 * Interface for starting, stopping and updating timers identified by a string; each method carries
 * RetainMethodSignature.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

public interface TimerBridge {
    @RetainMethodSignature
    void startNativeTimer(@NotNull String str, long j, @NotNull String str2);

    @RetainMethodSignature
    void stopTimer(@NotNull String str);

    @RetainMethodSignature
    void updateTimer(@NotNull String str, long j);
}
