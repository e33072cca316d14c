/*
 * Presents a video ad through a VideoSurfaceView created in the constructor; getView returns that
 * surface, and progress updates are forwarded to it unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class VideoAdView extends BaseBadgeView {
    public final VideoSurfaceView surface;

    public VideoAdView(Context context, Object obj, ContentFetcher contentHandler, ImageCacheManager imageCacheManager, NavigationIntentResolver navigationIntentResolver, Continuations callbackRegistry, TaskScheduler scheduler) {
        super(context, obj, contentHandler, imageCacheManager, navigationIntentResolver, callbackRegistry, scheduler);
        // A null context, data object or content handler throws NullPointerException here, but
        // only after the super constructor has already run.
        context.getClass();
        obj.getClass();
        contentHandler.getClass();
        this.surface = new VideoSurfaceView(context);
    }

    @Override
    public final void updateProgress(long j, long j2, float f) {
        this.surface.updateProgress(j, j2, f);
    }

    @Override
    public final void onStart() {
        // Starting first reports the view to the shared event handler and then finishes through
        // completeStart.
        eventHandler.onViewStarted(this);
        completeStart();
    }

    @Override
    public final View getView() {
        return this.surface;
    }
}
