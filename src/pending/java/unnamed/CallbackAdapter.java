/*
 * One small object serves four callback interfaces, each forwarding to a static method with target
 * cast to the type that callback expects. Only get() reads kind. The other three methods ignore
 * it, so target must already have the type that matches whichever interface the instance is used
 * through, or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

public final class CallbackAdapter implements Provider3, BreadcrumbSource, CanvasCompat.CanvasOperation, ListenerSet.Event {
    public final Object target;
    public final int kind;

    public CallbackAdapter(final Object target, final int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return AdResponseAdProcessCallback.n((AdResponse) obj);
            default:
                // Every kind other than 0 builds a label from the request id, so an id of 42 gives
                // "(42) onWaterfallRequestSuccess".
                return "(" + ((WaterfallRequest) obj).id + ") onWaterfallRequestSuccess";
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.m((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        NavigationView.a((NavigationView) this.target, canvas);
    }
}
