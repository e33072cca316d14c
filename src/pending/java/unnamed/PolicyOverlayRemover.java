/*
 * Handles an event whose object is a native ad overlay. It hides the overlay's view, detaches the
 * view from the window manager when attached, and destroys the overlay. It then unhooks the stored
 * scroll-changed listener from the root view's tree observer. The event map is ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.Map;

public final class PolicyOverlayRemover implements AdEventHandler {
    public final WindowManager windowManager;
    public final View rootView;
    public final OverlayListeners listenerHolder;

    public PolicyOverlayRemover(View rootView, WindowManager windowManager, OverlayListeners listenerHolder) {
        this.listenerHolder = listenerHolder;
        this.windowManager = windowManager;
        this.rootView = rootView;

    }

    @Override
    public final void onEvent(Object obj, Map map) {
        AdOverlayView nativeAdViewHolder = (AdOverlayView)obj;

        int ignored = com.google.android.gms.ads.internal.util.zze.zza;
        zzo.zzd("Hide native ad policy validator overlay.");
        // Visibility 8 is View.GONE, so the view stops taking layout space even before it is
        // removed.
        nativeAdViewHolder.getView().setVisibility(8);
        // A non-null window token means the view is attached, and WindowManager.removeView is
        // called only then.
        if (nativeAdViewHolder.getView().getWindowToken() != null) {
            View view = nativeAdViewHolder.getView();
            this.windowManager.removeView(view);
        }

        nativeAdViewHolder.destroy();
        ViewTreeObserver observer = this.rootView.getViewTreeObserver();
        OverlayListeners listenerHolder = this.listenerHolder;
        // A ViewTreeObserver that is no longer alive throws on use, so listener removal is skipped
        // for one.
        if (listenerHolder.scrollChangedListener != null && observer != null && observer.isAlive()) {
            observer.removeOnScrollChangedListener(listenerHolder.scrollChangedListener);
        }

    }
}
