/*
 * Packs five different deferred calls into one Runnable. taskType selects the call, and target,
 * payload and extra are cast to that call's argument types when run executes. Types 0, 2 and 3,
 * and every other value, forward to static library helpers, while type 1 tears down an AdSession2.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.internal.unity_bridge.internal.a_2$a;
import com.moloco.sdk.publisher.MolocoAdError;

import java.util.Map;

public final class TaskRunnable8 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public TaskRunnable8(Object target, int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts are unchecked until this point, so a mismatch between taskType and the stored
        // objects throws ClassCastException at run time, not at construction.
        switch (this.taskType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.h(
                        (AudioRendererEventListener.EventDispatcher) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.extra);
                return;
            case 1:
                AdSession2 adSession2 = (AdSession2) this.target;
                Runnable runnable = (Runnable) this.payload;
                Handler handler = (Handler) this.extra;

                try {
                    // The callback and listener references are cleared first. The underlying
                    // session is then finished only if one exists.
                    adSession2.callback = null;
                    adSession2.listener = null;
                    AdSession adSession = adSession2.adSession;
                    if (adSession != null) {
                        adSession.finish();
                    }

                    LogRouter.logTagged(adSession2.tag, "destroy");
                    // The handler is used only when a follow-up runnable was given. The runnable
                    // is posted after the session's getDelayMillis.
                    if (runnable != null) {
                        handler.postDelayed(runnable, adSession2.getDelayMillis());
                    }
                } catch (Throwable th) {
                    // Any throwable from teardown, finish or posting is logged and swallowed, so
                    // this branch never propagates an exception.
                    LogRouter.logException(th);
                }
                return;
            case 2:
                StyleCpt.i(
                        (com.mbridge.msdk.config.component.base.b) this.payload, (StyleCpt) this.target, (com.mbridge.msdk.config.component.style.model.b) this.extra);
                return;

            case 3:
                a_2$a.a((MolocoUnityLoadCallback) this.target, (String) this.payload, (MolocoAdError) this.extra);
                return;

            // Every taskType other than 0 through 3 runs the reward-listener call.
            default:
                com.applovin.impl.x2.h((AppLovinAdRewardListener) this.target, (AppLovinAd) this.payload, (Map) this.extra);
                return;
        }
    }
}
