/*
 * Click listener that routes a click by kind. Kind 0 calls o on the HyprMX controller's n member,
 * kind 1 passes the native ad and view to MaxNativeAdView.b, and any other kind passes a Function0
 * and the view to X3MToolbar.a.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.widget.X3MToolbar;

import kotlin.jvm.functions.Function0;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                X3MToolbar.a((Function0)this.target, view);
                return;
            }
            case 1: {
                MaxNativeAdView.b((MaxNativeAd)this.target, view);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the controller call
            // after it.
            case 0: 
        }
        ((HyprMXBaseViewController)this.target).n.o();
    }
}
