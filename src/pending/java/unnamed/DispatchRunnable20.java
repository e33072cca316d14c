/*
 * Defers one of thirteen no-argument operations on a single receiver behind a Runnable, chosen by
 * kind. Each case casts the receiver to the type its operation needs, so the caller must pair kind
 * with a matching object or run throws ClassCastException. Kinds 0 to 11 select fixed operations,
 * and every other value runs the default case.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.inmobi.media.p6;
import com.ironsource.Ha;
import com.ironsource.I2;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;

public final class DispatchRunnable20 implements Runnable {

    public final int kind;
    public final Object receiver;

    /**
     * The receiver comes first and kind second, which is the reverse of the field order.
     */
    public DispatchRunnable20(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AdEvent event;
                AdListener2 listener;

                event = (AdEvent) receiver;
                listener = event.listener;
                // An event with no listener is dropped without any call.
                if (listener != null) {
                    listener.onAdEvent(event);
                }
                break;
            }
            case 1: {
                View view;

                view = (View) receiver;
                DateSelector.k(view);
                break;
            }
            case 2: {
                Ha target;

                target = (Ha) receiver;
                Ha.k(target);
                break;
            }
            case 3: {
                I2 target;

                target = (I2) receiver;
                I2.O(target);
                break;
            }
            case 4: {
                MaxNativeAdView adView;

                adView = (MaxNativeAdView) receiver;
                MaxNativeAdView.c(adView);
                break;
            }
            case 5: {
                MaterialBackOrchestrator orchestrator;

                orchestrator = (MaterialBackOrchestrator) receiver;
                // Registers for system back callbacks at overlay priority.
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay();
                break;
            }
            case 6: {
                TJSetUserIDListener userIdListener;

                userIdListener = (TJSetUserIDListener) receiver;
                TJUser.c(userIdListener);
                break;
            }
            case 7: {
                com.weldedor.android.xmediator.core.internal.g7 target;

                target = (com.weldedor.android.xmediator.core.internal.g7) receiver;
                com.weldedor.android.xmediator.core.internal.g7.a(target);
                break;
            }
            case 8: {
                Ref ref;

                ref = (Ref) receiver;
                com.inmobi.media.lm.b(ref);
                break;
            }
            case 9: {
                p6 target;

                target = (p6) receiver;
                p6.f(target);
                break;
            }
            case 10: {
                com.applovin.impl.r5 target;

                target = (com.applovin.impl.r5) receiver;
                // Unlike the neighbouring cases, this one calls an instance method on the receiver
                // directly instead of a static helper.
                target.e();
                break;
            }
            case 11: {
                com.chartboost.sdk.impl.xl target;

                target = (com.chartboost.sdk.impl.xl) receiver;
                com.chartboost.sdk.impl.xl.n(target);
                break;
            }
            // Every kind above 11, and every negative kind, lands here.
            default: {
                io.didomi.sdk.zi target;

                target = (io.didomi.sdk.zi) receiver;
                io.didomi.sdk.zi.e(target);
                break;
            }
        }
    }
}
