package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.material.search.SearchView;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;
import com.ironsource.Ge;
import com.ironsource.W2;
import com.koushikdutta.quack.QuackContext;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

/**
 * Runs one of several unrelated actions on target; type picks which one, and target must be of the
 * type that case casts to.
 */
public final class TaskRunnable11 implements Runnable {
    public final int type;
    public final Object target;

    /**
     * This constructor always selects case 3 and stores only the message object.
     */
    public TaskRunnable11(io.bidmachine.media3.exoplayer.e eVar, io.bidmachine.media3.exoplayer.j jVar) {
        this.type = 3;
        this.target = jVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        // Any type not listed falls through to the default case, which casts target and fails with
        // ClassCastException if it does not match.
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar.c((ContentLoadingProgressBar) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) obj);
                return;
            case 2:
                ((VideoSurfaceManager.FormatHolder) obj).manager.mode.refresh();
                return;
            case 3:
                io.bidmachine.media3.exoplayer.j message = (io.bidmachine.media3.exoplayer.j) this.target;
                try {
                    synchronized (message) {
                    }
                    try {
                        // The finally block marks the message as processed even if the handler
                        // throws.
                        message.a.handleMessage(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                } catch (ExoPlaybackException e) {
                    // A playback exception is logged and then rethrown unchecked, so it still
                    // reaches the caller.
                    AlphaChannel.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ReaderHelpers.rethrowAsRuntime(e);
                }
                return;
            case 4:
                Ge.h((com.ironsource.xe) obj);
                return;
            case 5:
                MediaEventsTracker vastVideoAdEvents = (VastVideoAdEvents) obj;
                // Any failure while reporting the resume event is logged and swallowed, and a null
                // mediaEvents is skipped.
                try {
                    MediaEvents mediaEvents = vastVideoAdEvents.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.resume();
                        LogRouter.logTagged(vastVideoAdEvents.tag, "onMediaResumed");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    LogRouter.logException(th);
                    return;
                }
            case 6:
                ((QuackContext) obj).runPostInvocation();
                return;
            case 7:
                SearchView.d((SearchView) obj);
                return;
            case 8:
                W2.f((W2) obj);
                return;
            case 9:
                com.ironsource.lifecycle.b.d((com.ironsource.lifecycle.b) obj);
                return;
            case 10:
                com.weldedor.android.xmediator.core.internal.im0.a((com.weldedor.android.xmediator.core.internal.im0) obj);
                return;
            case 11:
                ((com.applovin.impl.e1) obj).notifyDataSetChanged();
                return;
            case 12:
                ((AppLovinNativeAdapter) obj).destroy();
                return;
            default:
                com.inmobi.media.l6.a((com.inmobi.media.l6) obj);
                return;
        }
    }

    public TaskRunnable11(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
