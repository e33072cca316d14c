/*
 * Interface that restates the ImageBridge methods for preloading portrait and UI images and for
 * storing and removing instances, each one marked with @RetainMethodSignature.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InstanceStoreBridge extends ImageBridge {
    @Override // unnamed.ImageBridge
    @RetainMethodSignature
    void preloadPortraitImage(@NotNull String str, int i, int i2, @Nullable Boolean bool);

    /**
     * The key string and the two ints are required, while the Float, Boolean and two Integer
     * arguments may be null.
     */
    @Override // unnamed.ImageBridge
    @RetainMethodSignature
    void preloadUIImage(@NotNull String str, int i, int i2, @Nullable Float f, @Nullable Boolean bool, @Nullable Integer num, @Nullable Integer num2);

    @Override // unnamed.ImageBridge
    @RetainMethodSignature
    void removeInstance(@NotNull String str);

    @Override // unnamed.ImageBridge
    @RetainMethodSignature
    void storeInstance(@NotNull String str);
}
