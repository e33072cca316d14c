package unnamed;

import android.content.Intent;
import android.media.AudioTrack;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.appsflyer.internal.AFj1qSDK;
import com.appsflyer.sdk_base.referrer.ReferrerProp;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.tapjoy.TJCorePlacement;

/**
 * A Runnable that captures two arguments and an id, and makes one of six calls when it runs. The
 * id chosen at construction picks the call. first and second are cast to the types that call
 * expects, so a non-null argument of the wrong type throws ClassCastException inside run(). Each
 * case targets a different library or SDK class, and nothing is returned or stored afterwards.
 */
public final class DeferredActionRunner implements Runnable {
    // Selects which call run() makes.
    public final int id;
    public final Object first;
    public final Object second;

    public DeferredActionRunner(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        // Any id outside 0 to 4, including negative ones, reaches the default branch; for example,
        // id 7 makes the same call as id 5.
        switch (this.id) {
            case 0:
                DefaultAudioSink.a((AudioTrack) first, (ConditionVariable) second);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second);
                break;
            case 2:
                MaxFullscreenAdImpl.e((MaxFullscreenAdImpl) first, (String) second);
                break;
            case 3:
                ((TJCorePlacement) first).a((Intent) second);
                break;
            case 4:
                AFj1qSDK.e((AFj1qSDK) first, (ReferrerProp) second);
                break;
            default:
                com.moloco.sdk.internal.unity_bridge.internal.a_2.a((MolocoUnityShowCallback) first, (String) second);
                break;
        }
    }
}
