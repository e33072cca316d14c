/*
 * Runnable that makes one of ten side-effecting calls, chosen by switchId, with two untyped
 * arguments fixed at construction. run casts each argument to the type its branch expects, so a
 * wrong pairing throws ClassCastException only when run executes. Cases 0 to 8 return right after
 * their call. Any other switchId falls out of the switch to the final call.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.Fe;
import com.ironsource.se;
import com.unity3d.mediation.LevelPlayAdError;
import com.meltatia.webview.WebView;

import java.util.Map;

public final class DispatchRunnable12 implements Runnable {
    /**
     * Values 0 to 8 pick a case in run; any other value reaches the call after the switch.
     */
    public final int switchId;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable12(int switchId, Object arg1, Object arg2) {
        this.switchId = switchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public final void run() {
        int switchId = this.switchId;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (switchId) {
            case 8: {
                com.applovin.impl.mediation.h.c((com.applovin.impl.mediation.h)first, (Activity)second);
                return;
            }
            case 7: {
                AdMobAdapter.PaidListener listener = (AdMobAdapter.PaidListener)first;
                AdValue adValue = (AdValue)second;
                // Converts the paid ad value into an estimated price and reports it through the
                // listener's revenue callback.
                listener.callback.onRevenue(AdRequestMapper.toEstimatedPrice(adValue));
                return;
            }
            case 6: {
                LevelPlayAdError error = (LevelPlayAdError)first;
                // The error comes from arg1 but is passed as the second argument, after the object
                // from arg2.
                com.ironsource.cb.i((com.ironsource.cb)second, error);
                return;
            }
            case 5: {
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b)first, (com.applovin.impl.g3)second);
                return;
            }
            case 4: {
                WebView webView = (WebView)first;
                String userAgent = (String)second;
                // Applies the given string as the user agent of the webview held in the wrapper's
                // M field.
                webView.M.getSettings().setUserAgentString(userAgent);
                return;
            }
            case 3: {
                FragmentStrictMode.b((FragmentStrictMode.Policy)first, (Violation)second);
                return;
            }
            case 2: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)first;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)second;
                // Hands the completion source to the messaging instance's static e, which is
                // expected to complete it.
                FirebaseMessaging.e(firebaseMessaging, taskCompletionSource);
                return;
            }
            case 1: {
                com.ironsource.xe xe = (com.ironsource.xe)first;
                se se = (se)second;
                Fe.j(xe, se);
                return;
            }
            case 0: {
                CrashlyticsCore crashlyticsCore = (CrashlyticsCore)first;
                CrashlyticsCore.h(crashlyticsCore, (Map)second);
                return;
            }
        }
        // Reached by every switchId without a case above, because each case returns.
        com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener)first, (AppLovinAd)second);
    }
}
