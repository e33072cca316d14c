/*
 * Mediation adapter for Google Mobile Ads that starts the SDK, checks whether the app is set up to
 * use it, maps each ad format to a loader object and reports the SDK version. isSdkAvailable needs
 * two things: a non-empty application ID in the manifest metadata, and the Ad Manager classes
 * loading without an exception. createAd picks the loader type and banner size from the format
 * alone and returns null for formats it does not handle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GoogleMobileAdsAdapter extends NetworkAdapter {
    public GoogleMobileAdsAdapter(int i, Version2 version2) {
        super(i, version2);
    }

    @Override // unnamed.NetworkAdapter
    @SuppressLint({"MissingPermission"})
    public final void initialize(@NonNull Context context) {
        // Uses the overload without a completion listener, so nothing here waits for or reports
        // the end of initialization.
        MobileAds.initialize(context);
    }

    @Override // unnamed.NetworkAdapter
    public final boolean isSdkAvailable(@NonNull Context context) {
        boolean z;
        boolean z2 = false;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would come back null
            // and the ID check would fail.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            BaseBundle bundle = applicationInfo.metaData;
            // Missing metadata, a missing key and an empty string all count as not configured, and
            // any exception from the lookup also gives false.
            z = bundle != null ? !TextUtils.isEmpty(bundle.getString("com.google.android.gms.ads.APPLICATION_ID")) : false;
        } catch (Exception unused) {
            z = false;
        }
        if (z) {
            // Probes that the Google Mobile Ads classes are present at runtime.
            try {
                int i = AdManagerAdView.b;
                z2 = true;
            } catch (Exception unused2) {
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.NetworkAdapter
    @Nullable
    public final AdSpaceFormatter createAd(@NonNull NetworkSettings networkSettings, @NonNull AdRequestSettings requestSettings, @NonNull AdsFormat adsFormat, @NonNull Waterfall.Configuration.AdUnit adUnit, @NonNull WaterfallRequest.WaterfallCallback waterfallCallback) {
        // Banner and Banner_320x50 share the 320x50 AdSize. All three interstitial variants share
        // one loader type, and all three rewarded variants share another. Every other format
        // returns null.
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new ValueContainer(networkSettings, requestSettings, adsFormat, adUnit, waterfallCallback, AdSize.BANNER);
            case Banner_300x250:
                return new ValueContainer(networkSettings, requestSettings, adsFormat, adUnit, waterfallCallback, AdSize.MEDIUM_RECTANGLE);
            case Banner_728x90:
                return new ValueContainer(networkSettings, requestSettings, adsFormat, adUnit, waterfallCallback, AdSize.LEADERBOARD);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new AdLoader2(networkSettings, requestSettings, adsFormat, adUnit, waterfallCallback);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAdLoader(networkSettings, requestSettings, adsFormat, adUnit, waterfallCallback);
            default:
                return null;
        }
    }

    @Override // unnamed.NetworkAdapter
    @Nullable
    public final Version2 getVersion() {
        // Copies major, minor and micro from the SDK's VersionInfo into the adapter's own Version2
        // type.
        VersionInfo versionInfo = MobileAds.getVersion();
        return new Version2(versionInfo.getMajorVersion(), versionInfo.getMinorVersion(), versionInfo.getMicroVersion());
    }
}
