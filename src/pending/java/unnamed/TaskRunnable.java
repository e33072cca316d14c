/*
 * Runnable whose kind, set at construction, picks one of six actions on payload. Kind 0 syncs a
 * popup icon with its auto-complete view, kind 2 reports initialization complete to a listener,
 * and the other kinds hand payload to static methods. The payload must be the type its kind casts
 * to, or run throws ClassCastException.
 */
package unnamed;

import com.appsflyer.internal.AFa1tSDK;
import com.ironsource.I2;
import com.tapjoy.TJConnectListener;
import com.unity3d.ads.IUnityAdsInitializationListener;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                PopupIconDelegate anchoredPopup = (PopupIconDelegate) payload;
                // The showing state is read once, so the icon update and the stored flag use the
                // same value.
                boolean isPopupShowing = anchoredPopup.autoCompleteView.isPopupShowing();
                // updateIconState runs before popupShowing is written, so during that call the
                // field still holds the previous state.
                anchoredPopup.updateIconState(isPopupShowing);
                anchoredPopup.popupShowing = isPopupShowing;
                return;
            case 1:
                I2.S((I2) payload);
                return;
            case 2:
                ((IUnityAdsInitializationListener) payload).onInitializationComplete();
                return;
            case 3:
                AFa1tSDK.c((AFa1tSDK) payload);
                return;
            case 4:
                com.inmobi.media.no.c((com.inmobi.media.no) payload);
                return;
            // Kinds other than 0 through 4 end here and treat payload as a TJConnectListener.
            default:
                com.tapjoy.internal.x0.c((TJConnectListener) payload);
                return;
        }
    }
}
