/*
 * Runs one of ten deferred calls, chosen by kind, when the task is run on an executor or handler.
 * Each branch casts first and second to the types that branch expects. Kind 0 fetches the
 * AudioManager from the context, stores it in the static AudioManagerHolder field and releases a
 * latch. Every other branch passes the pair to a static method of an ad, analytics,
 * crash-reporting or fragment library class. The task holds no other state, and a mismatch between
 * kind and argument types throws ClassCastException only when run executes, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.appsflyer.internal.AFf1zSDK;
import com.appsflyer.sdk_base.referrer.Referrer;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.tapjoy.TJOfferwallDiscoverRequestListener;
import com.unity3d.mediation.LevelPlayAdError;

public final class DispatchTask4 implements Runnable {
    /**
     * Selects the branch in run. The constructor does not check it, so a value outside 0 to 8 is
     * not rejected and runs the default branch.
     */
    public final int kind;
    /**
     * Holds the owner, context, tag or referrer; its type depends on kind.
     */
    public final Object first;
    /**
     * Holds the payload, such as a latch, listener, activity or error; its type depends on kind.
     */
    public final Object second;

    public DispatchTask4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public final void run() {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;

        switch (kind) {
            case 0:
                final Context context = (Context) first;
                final OneShotLatch oneShotLatch = (OneShotLatch) second;
                AudioManager audioManager;
                // getSystemService may return null, and that value is stored as is.
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The field is written before the latch is released, so code woken by the release
                // finds it set.
                AudioManagerHolder.audioManager = audioManager;
                oneShotLatch.release();
                break;
            case 1:
                final CrashlyticsCore crashlyticsCore = (CrashlyticsCore) first;
                final SettingsProvider settingsProvider = (SettingsProvider) second;
                CrashlyticsCore.f(crashlyticsCore, settingsProvider);
                break;
            case 2:
                final String tag = (String) first;
                final Violation violation = (Violation) second;
                FragmentStrictMode.a(tag, violation);
                break;
            case 3:
                // For this kind, first is the owner and second the error, even though second is
                // cast first here.
                final LevelPlayAdError error = (LevelPlayAdError) second;
                final com.ironsource.cb levelPlayOwner = (com.ironsource.cb) first;
                com.ironsource.cb.l(levelPlayOwner, error);
                break;
            case 4:
                final Referrer referrer = (Referrer) first;
                final AFf1zSDK appsFlyerTarget = (AFf1zSDK) second;
                AFf1zSDK.a(referrer, appsFlyerTarget);
                break;
            case 5:
                final com.tapjoy.internal.k2 offerwallTarget = (com.tapjoy.internal.k2) first;
                final TJOfferwallDiscoverRequestListener listener = (TJOfferwallDiscoverRequestListener) second;
                com.tapjoy.internal.g1.a(offerwallTarget, listener);
                break;
            case 6:
                final com.applovin.impl.mediation.h mediationTarget = (com.applovin.impl.mediation.h) first;
                final Activity activity = (Activity) second;
                com.applovin.impl.mediation.h.d(mediationTarget, activity);
                break;
            case 7:
                final com.ironsource.mb ironSourceOwner = (com.ironsource.mb) first;
                final com.ironsource.ob ironSourcePayload = (com.ironsource.ob) second;
                com.ironsource.mb.l(ironSourceOwner, ironSourcePayload);
                break;
            case 8:
                final com.vungle.ads.internal.ui.x vungleOwner = (com.vungle.ads.internal.ui.x) first;
                final WebView webView = (WebView) second;
                com.vungle.ads.internal.ui.x.c(vungleOwner, webView);
                break;
            default:
                // Reached for kind 9 and for any value not listed, which then requires an applovin
                // owner and a String event id.
                final com.applovin.impl.y1 applovinOwner = (com.applovin.impl.y1) first;
                final String eventId = (String) second;
                com.applovin.impl.y1.c(applovinOwner, eventId);
                break;
        }
    }
}
