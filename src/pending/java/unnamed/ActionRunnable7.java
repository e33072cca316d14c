/*
 * Runs one of ten deferred actions on a stored target, chosen by an integer kind fixed at
 * construction. Each branch casts the target to the type its call expects, so a mismatched kind
 * and target fail with ClassCastException only when run. Most branches hand the target to a static
 * method. Kind 4 instead redraws a WebView3D view while toggling a shared flag under that view's
 * read-write lock.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.room.QueryInterceptorStatement;

import com.google.common.util.concurrent.ClosingFuture;
import com.meltatia.webview.WebView3D;
import com.weldedor.android.xmediator.unityproxy.banner.BannerAdsProxy;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable7 implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * No check ties the kind to the target's type here; the pairing is only tested by the cast in
     * run.
     */
    public ActionRunnable7(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerAdsProxy.g((Function0) this.target);
                return;
            case 1:
                ClosingFuture.a((AutoCloseable) this.target);
                return;
            case 2:
                PreloadMediaSource.c((PreloadMediaSource) this.target);
                return;
            case 3:
                QueryInterceptorStatement.b((QueryInterceptorStatement) this.target);
                return;
            case 4:
                // For kind 4 the target is the inner view, and its outer WebView3D owns both the
                // ReentrantReadWriteLock k0 and the flag j0.
                WebView3D.a_2 view = (WebView3D.a_2) this.target;
                WebView3D webView3D = view.this$0;
                ReentrantReadWriteLock reentrantReadWriteLock = webView3D.k0;
                // j0 is set to true under the write lock before the draw and back to false
                // afterwards. The lock is released in between, so it is not held while onDraw
                // runs.
                reentrantReadWriteLock.writeLock().lock();
                webView3D.j0 = true;
                reentrantReadWriteLock.writeLock().unlock();
                try {
                    // Any Exception from the draw is swallowed, so the flag is still reset to
                    // false below.
                    view.onDraw(null);
                } catch (Exception unused) {
                }
                reentrantReadWriteLock.writeLock().lock();
                webView3D.j0 = false;
                reentrantReadWriteLock.writeLock().unlock();
                return;
            case 5:
                com.weldedor.android.xmediator.core.internal.y50.a((com.weldedor.android.xmediator.core.internal.y50) this.target);
                return;
            case 6:
                com.inmobi.media.cp.c((com.inmobi.media.cp) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.e.b((com.applovin.impl.sdk.e) this.target);
                return;
            case 8:
                com.inmobi.media.pf0.b((com.inmobi.media.pf0) this.target);
                return;
            // Any kind outside 0 to 8, negative ones included, falls through to the q4 call.
            default:
                com.applovin.impl.q4.m((com.applovin.impl.q4) this.target);
                return;
        }
    }
}
