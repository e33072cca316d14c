/*
 * Runnable that defers one of nine two-argument calls, chosen by an integer kind, until run. Both
 * arguments are stored untyped and cast inside run to the types the chosen branch expects. A
 * mismatch therefore throws ClassCastException at run time, not at construction. Kind 2 is the
 * only branch with logic here: it converts an AdValue to revenue and reports it to the paid
 * listener's callback.
 */
package unnamed;

import android.webkit.WebView;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.unity.androidnotifications.UnityNotificationManager;

public final class DispatchRunnable10 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable10(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 7 takes the default branch, so an unknown kind is not rejected but
        // handled as the last case with a String second argument.
        switch (kind) {
            case 0:
                CrashlyticsCore.j((CrashlyticsCore) first, (SettingsProvider) second);
                return;
            case 1:
                UnityNotificationManager.a((UnityNotificationManager) first, (Integer) second);
                return;
            case 2:
                AdMobLoader.PaidListener paidListener = (AdMobLoader.PaidListener) first;
                AdValue value = (AdValue) second;
                // The revenue conversion runs on the thread executing this Runnable, immediately
                // before the callback receives it.
                paidListener.callback.onPaidEvent(AdValueMapper.toRevenue(value));
                return;
            case 3:
                io.didomi.sdk.kd.b((io.didomi.sdk.d6) first, (String) second);
                return;
            case 4:
                com.inmobi.media.lt.a((com.inmobi.media.b8) first, (com.inmobi.media.lt) second);
                return;
            case 5:
                com.ironsource.mb.e((com.ironsource.mb) first, (String) second);
                return;
            case 6:
                com.vungle.ads.internal.ui.x.b((com.vungle.ads.internal.ui.x) first, (WebView) second);
                return;
            case 7:
                com.applovin.impl.x2.n((com.applovin.impl.p2) first, (String) second);
                return;
            default:
                com.applovin.impl.y1.m((com.applovin.impl.y1) first, (String) second);
                return;
        }
    }
}
