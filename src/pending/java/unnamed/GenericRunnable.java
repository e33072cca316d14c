/*
 * Task that runs one of seven actions picked by kind on a receiver and an argument set at
 * construction. Most kinds pass both to a static method; kind 3 loads a URI into an ad loader's
 * video player and starts playback, reporting failures to the loader.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.inmobi.ads.AdMetaInfo;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.HashMap;

import kotlin.Unit;

public final class GenericRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public GenericRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Kinds 0 to 5 have their own cases and any other value runs the default, so receiver and
        // argument must match the types the chosen case casts them to.
        switch (kind) {
            case 0:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) receiver,
                        (DrmSessionEventListener) argument);
                return;
            case 1:
                SdkProperties.c((InitializationListener) receiver, (String) argument);
                return;
            case 2:
                com.mbridge.msdk.config.manager.a_2.h((com.mbridge.msdk.config.manager.callback.a_2) receiver, (HashMap) argument);
                return;
            case 3:
                AdLoader adLoader = (AdLoader) receiver;
                Uri uri = (Uri) argument;
                // A null URI throws NullPointerException here, before the player is touched.
                uri.getClass();
                AbstractVideoPlayer abstractVideoPlayer;
                // A missing player ends the task without reporting anything, while a throw while
                // reading it is logged and reported to the loader as a DataSourceException.
                try {
                    abstractVideoPlayer = adLoader.videoPlayer;
                    if (abstractVideoPlayer == null) {
                        return;
                    }
                } catch (Throwable throwable) {
                    AdUtils.logError(throwable);
                    adLoader.onLoadFailed(new DataSourceException(throwable));
                    return;
                }
                // Any failure in loadSource is ignored, so mediaUri is updated only when loading
                // returns normally, and playback is attempted either way.
                try {
                    abstractVideoPlayer.loadSource(uri);
                    abstractVideoPlayer.mediaUri = uri;
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable ignored) {
                }
                try {
                    // A playback Exception is dropped once the player is released; otherwise it
                    // goes to the loader held by the player's callbacks, and is dropped when no
                    // callbacks are set.
                    try {
                        abstractVideoPlayer.playLoaded();
                        return;
                    } catch (Exception e) {
                        DataSourceException dataSourceException = new DataSourceException(e);
                        if (abstractVideoPlayer.released.get()) {
                            return;
                        }
                        AdLoader.PlayerHostCallbacks playerHostCallbacks = abstractVideoPlayer.callbacks;
                        if (playerHostCallbacks != null) {
                            playerHostCallbacks.adLoader.onLoadFailed(dataSourceException);
                            return;
                        }
                        return;
                    }
                } catch (Throwable throwable) {
                    AdUtils.logError(throwable);
                    adLoader.onLoadFailed(new DataSourceException(throwable));
                    return;
                }
            case 4:
                com.inmobi.media.cp.a((com.inmobi.media.cp) receiver, (String) argument);
                return;
            case 5:
                com.inmobi.media.no.a((com.inmobi.media.no) receiver, (AdMetaInfo) argument);
                return;
            default:
                com.inmobi.media.pf0.a((com.inmobi.media.pf0) receiver, (AdMetaInfo) argument);
                return;
        }
    }
}
