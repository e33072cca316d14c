/*
 * Runnable that delivers one deferred event, chosen by kind, using two stored objects cast to
 * whatever that kind expects. Kinds 0 to 7 each reach a different target: audio and DRM event
 * dispatchers, an ImageView helper given a Uri, a placement, a video listener, an ad load
 * callback, a RecyclerView helper and a Unity bridge callback. Any other kind calls a static
 * helper with a Context and a String. The caller must pair kind with matching types, or the casts
 * throw ClassCastException when run.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.tapjoy.TJCorePlacement;
import com.tapjoy.TJPlacement;

public final class DeferredEventRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object collaborator;

    public DeferredEventRunnable(int kind, Object payload, Object collaborator) {
        this.kind = kind;
        this.payload = payload;
        this.collaborator = collaborator;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object collaborator = this.collaborator;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher)payload,
                        (Exception)collaborator);
                return;
            }
            case 1: {
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher)payload,
                        (DrmSessionEventListener)collaborator);
                return;
            }
            case 2: {
                ImageView imageView = (ImageView)payload;
                // Here the Uri is passed first and the image view second, the reverse of the
                // payload-then-collaborator order used by the other cases.
                ImageViewUtils.d((Uri)collaborator, imageView);
                return;
            }
            case 3: {
                ((TJCorePlacement)payload).b((TJPlacement)collaborator);
                return;
            }
            case 4: {
                VideoEventListener.EventDispatcher eventDispatcher = (VideoEventListener.EventDispatcher)payload;
                Exception exception = (Exception)collaborator;
                VideoEventListener listener = eventDispatcher.listener;
                int sdkInt = DeviceInfo.sdkInt;
                // The codec exception goes straight to the dispatcher's listener on whatever
                // thread runs this.
                listener.onVideoCodecError(exception);
                return;
            }
            case 5: {
                ValueContainer.LoadListener loadListener = (ValueContainer.LoadListener)payload;
                AdError error = (LoadAdError)collaborator;
                AdUnits.AdUnitCallback adUnitCallback = loadListener.callback;
                ValueContainer owner = loadListener.owner;
                // The LoadAdError is rewrapped as an AdError2 of kind LOAD_ERROR with the same
                // code and message, then reported together with the listener's owner.
                AdError2 loadError = AdError2.LOAD_ERROR;
                adUnitCallback.onLoadFailed(owner, new AdError2(loadError, error.getCode(), error.getMessage()));
                return;
            }
            case 6: {
                io.didomi.sdk.ad.b((RecyclerView)payload, (io.didomi.sdk.ad)collaborator);
                return;
            }
            case 7: {
                com.moloco.sdk.internal.unity_bridge.internal.a_2.a((MolocoUnityLoadCallback)payload, (String)collaborator);
                return;
            }
        }
        // Every kind outside 0 to 7 reaches this fallback, with payload as a Context and
        // collaborator as a String.
        com.applovin.impl.u7.c((Context)payload, (String)collaborator);
    }
}
