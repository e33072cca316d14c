/*
 * Adds native media asset types to BidMachine ad request parameters, taking them from a native ad
 * format or falling back to MediaAssetType.DEFAULT. These types decide support for an asset type,
 * whether another request's parameters match, and whether a placement has any native assets.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.MediaAssetType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdRequestParameters extends AdRequestParameters {

    @NotNull
    public final List<MediaAssetType> mediaAssetTypes;
    public boolean defaultEnabled = true;

    public NativeAdRequestParameters(@NotNull AdPlacementConfig adPlacementConfig) {
        super(adPlacementConfig);
        AdFormat adFormat = adPlacementConfig.getAdFormat();
        if (adFormat instanceof AdFormat.Native) {
            mediaAssetTypes = ((AdFormat.Native) adFormat).getMediaAssetTypes();
        } else {
            mediaAssetTypes = MediaAssetType.DEFAULT;
        }
    }

    public final boolean supportsAssetType(@NotNull MediaAssetType type) {
        // An empty list accepts every type, as does a list holding All.
        return mediaAssetTypes.isEmpty() || mediaAssetTypes.contains(type) || mediaAssetTypes.contains(MediaAssetType.All);
    }

    @Override
    public final boolean isParametersMatched(@NotNull AdRequestParameters other) {
        if (super.isParametersMatched(other)) {
            if (other instanceof NativeAdRequestParameters) {
                NativeAdRequestParameters native_other = (NativeAdRequestParameters) other;
                // Not symmetric: with this [Image] and other [Image, Video] the result is true,
                // but swapped it is false unless MediaAssetType.isAll accepts other's list.
                return MediaAssetType.isAll(native_other.mediaAssetTypes) || native_other.mediaAssetTypes.containsAll(mediaAssetTypes);
            }
        }
        return false;
    }

    @Override
    @Nullable
    public final AdError2 checkPlacement(@NotNull Placement placement) throws Throwable {
        int assetCount = placement.getDisplay().getNativefmt().getAssetCount();
        // A zero or negative asset count yields an error, while null means the placement passes.
        if (assetCount <= 0) {
            return AdError2.fromMessage("Native assets not found");
        }
        return null;
    }

}
