/*
 * A Runnable that carries a case number, a receiver and an argument. When run, it casts the two
 * objects to the types that case expects and passes them to one helper. The creator must pair each
 * case number with objects of the matching types, because a mismatch only shows up as a
 * ClassCastException inside run, on whatever thread executes it.
 */
package unnamed;

import android.webkit.WebView;

import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ironsource.Lf;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.p6;
import com.samsung.android.game.cloudgame.dev.sdk.a_2$c;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.vungle.ads.internal.ConfigManager;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable4 implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable4(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 through 9 are fixed. Any other value, including negatives, runs the default
        // branch, which expects a String argument.
        switch (this.type) {
            case 0:
                ConfigManager.a((com.vungle.ads.internal.downloader.u) this.receiver, (Map) this.argument);
                return;
            case 1:
                Lf.c((TestSuiteActivity) this.receiver, (LevelPlayBannerAdView) this.argument);
                return;
            case 2:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) this.receiver, (MaxAd) this.argument);
                return;
            case 3:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.receiver, (String[]) this.argument);
                return;
            case 4:
                UserMetadata.b((UserMetadata) this.receiver, (List) this.argument);
                return;
            case 5:
                a_2$c.a((com.samsung.android.game.cloudgame.dev.sdk.a_2) this.receiver, (com.samsung.android.game.cloudgame.dev.sdk.repack.c) this.argument);
                return;
            case 6:
                // Case 6 is the only one handled inline. It turns the Google Mobile Ads load error
                // into an AdError2 tagged LOAD_ERROR, copying the error code and message, and
                // reports it to the callback's listener together with the callback's loader.
                AdError error = (LoadAdError) this.argument;
                AdMobLoader.LoadCallback loadCallback = (AdMobLoader.LoadCallback) this.receiver;
                loadCallback.listener.onAdFailedToLoad(loadCallback.loader, new AdError2(AdError2.LOAD_ERROR, error.getCode(), error.getMessage()));
                return;
            case 7:
                com.applovin.impl.k4.c((com.applovin.impl.k4) this.receiver, (WebView) this.argument);
                return;
            case 8:
                p6.b((p6) this.receiver, (LevelPlayAdInfo) this.argument);
                return;
            case 9:
                com.inmobi.media.r3.a((com.inmobi.media.r3) this.receiver, (com.inmobi.media.se0) this.argument);
                return;
            default:
                com.ironsource.sdk.controller.v.s.h((com.ironsource.sdk.controller.v.s) this.receiver, (String) this.argument);
                return;
        }
    }
}
