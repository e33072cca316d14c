/*
 * Receives AppLovin interstitial display and click callbacks and turns them into clicked, showed
 * and dismissed events on the adapter's show listener. Each callback first logs a debug line, then
 * looks up the adapter through a weak reference. If the adapter has been collected or has no show
 * listener set, the event is dropped. Because the reference is weak, the AppLovin SDK can hold
 * this listener without keeping the adapter alive.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;

public final class WeakAdDisplayListener implements AppLovinAdDisplayListener, AppLovinAdClickListener {

    public final WeakReference listenerRef;

    public WeakAdDisplayListener(AppLovinInterstitialAdapter interstitialAdapter) {
        this.listenerRef = new WeakReference<>(interstitialAdapter);
    }

    @Override // com.applovin.sdk.AppLovinAdClickListener
    public final void adClicked(AppLovinAd p0) {
        // Here the ad goes to the lazy log message without the null check that the other two
        // callbacks make.
        XMediatorLogger.INSTANCE.debug_brL6HTI(AppLovinLogCategory.category, new LazyValueSupplier3(p0, 8));
        // The adapter is read from the reference once, so it cannot be collected between the null
        // check and its use.
        InterstitialAdapter interstitialAdapter = (AppLovinInterstitialAdapter) this.listenerRef.get();
        if (interstitialAdapter == null) {
            return;
        }
        AdapterShowListener showListener = interstitialAdapter.getShowListener();
        if (showListener != null) {
            showListener.onClicked();
        }
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public final void adDisplayed(AppLovinAd p0) {
        // Throws NullPointerException on a null ad before anything is logged or notified.
        p0.getClass();
        XMediatorLogger.INSTANCE.debug_brL6HTI(AppLovinLogCategory.category, new UnityNativeOverlayHandler13(p0, 9));
        InterstitialAdapter interstitialAdapter = (AppLovinInterstitialAdapter) this.listenerRef.get();
        if (interstitialAdapter == null) {
            return;
        }
        AdapterShowListener showListener = interstitialAdapter.getShowListener();
        if (showListener != null) {
            showListener.onShowed();
        }
    }

    @Override // com.applovin.sdk.AppLovinAdDisplayListener
    public final void adHidden(AppLovinAd p0) {
        // As in adDisplayed, a null ad throws before any logging or notification.
        p0.getClass();
        XMediatorLogger.INSTANCE.debug_brL6HTI(AppLovinLogCategory.category, new UnityNativeAdProxy13(p0, 11));
        InterstitialAdapter interstitialAdapter = (AppLovinInterstitialAdapter) this.listenerRef.get();
        if (interstitialAdapter == null) {
            return;
        }
        AdapterShowListener showListener = interstitialAdapter.getShowListener();
        if (showListener != null) {
            showListener.onDismissed();
        }
    }
}
