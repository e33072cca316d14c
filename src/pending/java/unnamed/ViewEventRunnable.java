/*
 * Task that forwards a target and two arguments to one of four static handlers chosen by kind,
 * covering ad-view, impression-data, callback-pair and ad-view-event cases.
 */
package unnamed;

import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewEventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object secondArgument;

    /**
     * The target comes before the kind in the parameter list, and both arguments follow it.
     */
    public ViewEventRunnable(Object target, int kind, Object argument, Object secondArgument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object secondArgument = this.secondArgument;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 2 have their own cases and every other value reaches the default, where the
        // target must be an AppLovinAdViewEventListener; a kind paired with objects of the wrong
        // types fails with ClassCastException only when the task runs.
        switch (kind) {
            case 0:
                com.applovin.impl.k4.f((com.applovin.impl.k4) target, (View) argument, (List) secondArgument);
                return;
            case 1:
                com.ironsource.p2.b((com.ironsource.p2) target, (ImpressionDataListener) argument, (com.ironsource.c9) secondArgument);
                return;
            case 2:
                com.inmobi.media.r3.a((com.inmobi.media.r3) target, (Function0) argument, (Function1) secondArgument);
                return;
            default:
                com.applovin.impl.x2.N((AppLovinAdViewEventListener) target, (AppLovinAd) argument, (AppLovinAdView) secondArgument);
                return;
        }
    }
}
