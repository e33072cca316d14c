/*
 * One callback object serves both a video loader and HyprMX initialization. The stored target must
 * be a MediaController for the video callbacks and a ResumableTask for initialization, or the
 * casts throw.
 */
package unnamed;

import android.net.Uri;

import com.hyprmx.android.sdk.core.HyprMXIf;
import com.hyprmx.android.sdk.core.InitResult;

import org.jetbrains.annotations.NotNull;

public final class MediaViewCallbacks2 implements VideoLoader.Listener, HyprMXIf.HyprMXInitializationListener {
    public final Object target;

    public MediaViewCallbacks2(Object obj) {
        this.target = obj;
    }

    @Override
    public void onLoadFailed(@NotNull VideoLoader videoLoader) {
        LogRouter.log("MediaView video is not loaded");
        MediaController mediaController = (MediaController) this.target;
        // On failure the media view falls back to an image and clears its loading flag.
        mediaController.setMediaType(MediaType2.Image);
        mediaController.videoLoading = false;
    }

    @Override
    public void onLoaded(@NotNull VideoLoader videoLoader, @NotNull Uri uri) {
        LogRouter.log("MediaView video is loaded");
        MediaController mediaController = (MediaController) this.target;
        NativeMediaData nativeMediaData = mediaController.getNativeMediaData();
        // The uri is stored only when native media data exists, but the controller is refreshed
        // either way.
        if (nativeMediaData != null) {
            ((VideoAd) nativeMediaData).videoUri = uri;
        }
        mediaController.refresh();
    }

    @Override // com.hyprmx.android.sdk.core.HyprMXIf.HyprMXInitializationListener
    public void onInitialized(InitResult initResult) {
        ResumableTask continuation = (ResumableTask) this.target;
        Result2.Companion companion = Result2.companion;
        // Resumes the waiting task with the InitResult itself.
        continuation.resumeWith(initResult);
    }
}
