package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

public final class GoogleAdsAdapter extends AdNetworkAdapter {

    public GoogleAdsAdapter(int i, Version2 version2) {
        super(i, version2);
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void initialize(@NonNull Context context) {
        MobileAds.initialize(context);
    }

    /**
     * Reports available only when the manifest has a non-empty
     * com.google.android.gms.ads.APPLICATION_ID meta-data entry and AdManagerAdView can be loaded.
     */
    @Override
    public final boolean isAvailable(@NonNull Context context) {
        boolean z;
        try {
            // 128 is PackageManager.GET_META_DATA. Without it, metaData is not filled in.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            z = bundle != null && !TextUtils.isEmpty(bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
        } catch (Exception unused) {
            z = false;
        }
        if (z) {
            try {
                // Reading the static field makes the class load, which checks that the ads library
                // is present.
                int i = AdManagerAdView.b;
                return true;
            } catch (Exception | LinkageError unused2) {
            }
        }
        return false;
    }

    @Override
    @Nullable
    public final NetworkAdUnit createAdUnit(@NonNull AdLoadController adLoadController, @NonNull AdsFormat adsFormat, @NonNull AdUnit2 adUnit) {
        // Banner formats map to fixed sizes, and plain Banner gets the 320x50 size. Formats not
        // listed return null.
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new BannerAdUnit(adLoadController, adsFormat, adUnit, AdSize.BANNER);
            case Banner_300x250:
                return new BannerAdUnit(adLoadController, adsFormat, adUnit, AdSize.MEDIUM_RECTANGLE);
            case Banner_728x90:
                return new BannerAdUnit(adLoadController, adsFormat, adUnit, AdSize.LEADERBOARD);
            case InterstitialVideo:
            case InterstitialStatic:
            case Interstitial:
                return new InterstitialAdUnit(adLoadController, adsFormat, adUnit);
            case RewardedVideo:
            case RewardedStatic:
            case Rewarded:
                return new RewardedAdUnit(adLoadController, adsFormat, adUnit);
            default:
                return null;
        }
    }

    @Override
    @Nullable
    public final Version2 getVersion() {
        VersionInfo version = MobileAds.getVersion();
        return new Version2(version.getMajorVersion(), version.getMinorVersion(), version.getMicroVersion());
    }
}
