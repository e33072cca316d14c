/*
 * Declares calls for preloading portrait and UI images and for storing and removing instances by
 * id. Each call is marked RetainMethodSignature. The url and the instance ids are marked NotNull,
 * and the boxed options are marked Nullable.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageBridge {

   @RetainMethodSignature
   void preloadPortraitImage(@NotNull String url, int width, int height, @Nullable Boolean cacheable);

   @RetainMethodSignature
   void preloadUIImage(@NotNull String url, int width, int height, @Nullable Float scale, @Nullable Boolean visible, @Nullable Integer x, @Nullable Integer y);

   @RetainMethodSignature
   void removeInstance(@NotNull String instanceId);

   @RetainMethodSignature
   void storeInstance(@NotNull String instanceId);
}
