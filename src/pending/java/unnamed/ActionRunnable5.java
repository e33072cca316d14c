/*
 * Defers one of seven calls until run, so it can be posted to a thread or handler. The constructor
 * stores a kind code with a target and an argument, and run casts both to the types that kind
 * expects and forwards them. Casting happens only in run, so a wrongly typed target or argument
 * throws ClassCastException when the task executes, not when it is built.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.meltatia.webview.WebView;

import java.lang.ref.WeakReference;

public final class ActionRunnable5 implements Runnable {
    /**
     * Selects the branch in run: 0 to 5 each pick one call, and every other value, negatives
     * included, reaches the default call.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable5(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
            case 2:
                // Calls findAllAsync on the WebView's M field with the argument string; nothing is
                // returned to the caller.
                WebView webView = (WebView) this.target;
                String str = (String) this.argument;
                webView.M.findAllAsync(str);
                return;
            case 3:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.target, (Throwable) this.argument);
                return;
            case 4:
                com.applovin.impl.m8.b((com.applovin.impl.m8) this.target, (WeakReference) this.argument);
                return;
            case 5:
                com.ironsource.r6.b((com.ironsource.r6) this.target, (LevelPlayAdInfo) this.argument);
                return;
            default:
                io.didomi.sdk.yc.b((RecyclerView) this.target, (io.didomi.sdk.yc) this.argument);
                return;
        }
    }
}
