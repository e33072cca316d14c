package unnamed;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.BannerAdSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerRequestParameters extends AdRequestParameters {
    @NotNull
    public final BannerAdSize bannerSize;

    /**
     * Formats other than AdFormat.Banner fall back to the standard Banner size.
     */
    public BannerRequestParameters(@NotNull AdPlacementConfig adPlacementConfig) {
        super(adPlacementConfig);
        BannerAdSize bannerSizeGetBannerAdSize;
        adPlacementConfig.getClass();
        AdFormat adFormat = adPlacementConfig.getAdFormat();
        if (adFormat instanceof AdFormat.Banner) {
            bannerSizeGetBannerAdSize = ((AdFormat.Banner) adFormat).getBannerAdSize();
        } else {
            bannerSizeGetBannerAdSize = BannerAdSize.Banner;
        }
        this.bannerSize = bannerSizeGetBannerAdSize;
    }

    @Override // io.bidmachine.AdRequestParameters
    @Nullable
    public final AdError2 checkPlacement(@NotNull Placement placement) throws Throwable {
        placement.getClass();
        placement.getClass();
        BannerAdSize bannerSize = this.bannerSize;
        bannerSize.getClass();
        Placement.DisplayPlacement display = placement.getDisplay();
        display.getClass();
        // protobuf returns the shared default instance for a display that was never set, so an
        // identity check detects it.
        if (display == Placement.DisplayPlacement.getDefaultInstance()) {
            return AdError2.ofMessage("DisplayPlacement must not be a default instance");
        }
        if (display.getInstl()) {
            return AdError2.ofMessage("It's is not banner placement. 'Instl' parameter in placement - true");
        }
        int w = display.getW();
        int h = display.getH();
        if (!bannerSize.isSuitable(w, h)) {
            // The message gives the requested size first and the placement's size second.
            return AdError2.ofMessage("Incorrect DisplayPlacement size. Current size - " + bannerSize.getWidth() + "x" + bannerSize.getHeight()
                    + ", placement size - " + w + "x" + h);
        }
        return null;
    }

    @Override // io.bidmachine.AdRequestParameters
    public final boolean isParametersMatched(@NotNull AdRequestParameters adRequestParameters) {
        adRequestParameters.getClass();
        return super.isParametersMatched(adRequestParameters) && (adRequestParameters instanceof BannerRequestParameters) && this.bannerSize.isSuitable(((BannerRequestParameters) adRequestParameters).bannerSize);
    }
}
