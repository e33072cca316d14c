/*
 * Runs one of ten deferred calls, chosen by kind, each using the two objects captured at
 * construction. Kinds 0 to 8 each name a fixed static target, and any other value falls to the
 * default. Every branch casts first and second to the types its target takes, so the values given
 * to the constructor must match the kind used.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.inmobi.ads.AdMetaInfo;
import com.mbridge.msdk.config.component.asy.AsyCpt;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.BidTokenCallback;

public final class DispatchRunnable26 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind picks the branch in run; obj and obj2 become the first and second arguments that branch
     * casts.
     */
    public DispatchRunnable26(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AsyCpt.g((AsyCpt) first, (com.mbridge.msdk.config.component.base.b) second);
                return;
            case 1: {
                // Takes the listener from the owner and hands the playback event to the s.u call
                // on that listener's enclosing instance.
                AudioDecoderOwner owner = (AudioDecoderOwner) first;
                PlaybackEvent playbackEvent = (PlaybackEvent) second;
                io.bidmachine.media3.exoplayer.d.a_2 listener = owner.listener;
                int value = StaticInitHelper.value;
                listener.this$0.s.u(playbackEvent);
                return;
            }
            case 2:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second);
                return;
            case 3:
                SdkProperties.b((IUnityAdsInitializationListener) first, (String) second);
                return;
            case 4:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) first,
                        (VideoSize) second);
                return;
            case 5:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) first, (Consumer) second);
                return;
            case 6:
                com.ironsource.cg.b((com.ironsource.cg) first, (String) second);
                return;
            case 7:
                // This target takes the string first, so second and first are passed in swapped
                // order here.
                com.mbridge.msdk.setting.i.a((String) second, (com.mbridge.msdk.setting.i) first);
                return;
            case 8:
                com.inmobi.media.no.b((com.inmobi.media.no) first, (AdMetaInfo) second);
                return;
            // Covers kind 9 and every kind outside 0 to 8, so an unexpected kind reaches this
            // Vungle call and its casts rather than doing nothing.
            default:
                com.vungle.ads.internal.x2.a((BidTokenCallback) first, (LazyValue) second);
        }
    }
}
