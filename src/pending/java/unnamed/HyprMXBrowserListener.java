package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;

/**
 * Three browser callbacks, two of which take a non-null string. Each is marked
 * RetainMethodSignature so its signature is kept as declared.
 */
public interface HyprMXBrowserListener {
    @RetainMethodSignature
    void hyprMXBrowserClosed();

    @RetainMethodSignature
    void showHyprMXBrowser(@NotNull String str);

    @RetainMethodSignature
    void showPlatformBrowser(@NotNull String str);
}
