/*
 * Contract for fetching content and bitmaps per request, each tied to a caller-supplied key object
 * that release takes back. Results come back in one of three ways: through a FetchResults
 * receiver, through a ResultCallback, or by suspending in awaitBitmap and awaitResult.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentFetcher {
    void submit(@NotNull ContentRequest request, @NotNull Object requestKey, @NotNull FetchResults.ResultReceiver receiver);

    void release(@NotNull Object requestKey);

    // Suspending call: returns the result or the coroutine suspension marker.
    @Nullable
    Object awaitBitmap(@NotNull BitmapRequest request, @NotNull Object requestKey, @NotNull ContinuationImpl continuation);

    void submitWithCallback(@NotNull ContentRequest request, @NotNull Object requestKey, @NotNull ResultCallback callback);

    void submitBitmapCallback(@NotNull BitmapRequest request, @NotNull Object requestKey, @NotNull ResultCallback<Bitmap> callback);

    // Suspending call: returns the result or the coroutine suspension marker.
    @Nullable
    Object awaitResult(@NotNull ContentRequest request, @NotNull Object requestKey, @NotNull ContinuationImpl continuation);

    /**
     * Fixes the error type of ResultCallback2 to BitmapLoadException; onFailure is annotated to
     * run on the main thread.
     */
    interface ResultCallback<SuccessType> extends ResultCallback2<SuccessType, BitmapLoadException> {
        @MainThread
        void onFailure(@NotNull BitmapLoadException error);
    }
}
