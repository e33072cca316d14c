/*
 * Flattens one OpenRTB bid response entry into a bid result. Identifiers and price come from the
 * seat bid and the bid, and the creative id comes from the ad. The custom and client parameter
 * maps are copied from optional extensions, and the creative format is derived from the ad's
 * display or video part. All work happens in the constructor, so each object is a fixed snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.AdsType;
import io.bidmachine.CreativeFormat;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class BidMachineBid implements BidResult {
    public final String adapterKey;
    public final HashMap clientParams;
    public final String cid;
    public final HashMap customParams;
    public final String deal;
    public final String id;
    public final double price;
    public final String seat;
    public final String creativeId;
    public final CreativeFormat format;

    public BidMachineBid(AdsType adsType, Response.Seatbid seatbid, Response.Seatbid.Bid bid, Ad ad, NetworkAdapter networkAdapter, AdExtension adExtension) {
        Map<String, String> map;
        this.id = bid.getId();
        this.seat = seatbid.getSeat();
        this.price = bid.getPrice();
        this.deal = bid.getDeal();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();
        if (ad.getAdomainCount() > 0) {
            ad.getAdomainList_2().toArray(new String[0]);
        }
        // Custom params stay empty when there is no extension or when reading its map throws.
        HashMap hashMap = new HashMap();
        if (adExtension != null) {
            try {
                hashMap.putAll(adExtension.getCustomParamsMap());
            } catch (Exception unused) {
            }
        }
        this.customParams = hashMap;
        this.adapterKey = networkAdapter.getKey();
        HeaderBiddingAd obtainHeaderBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        // Client params stay empty when the ads type yields no header-bidding ad or that ad
        // returns no map.
        HashMap hashMap2 = new HashMap();
        if (obtainHeaderBiddingAd != null && (map = obtainHeaderBiddingAd.getClientParamsMap()) != null) {
            hashMap2.putAll(map);
        }
        this.clientParams = hashMap2;
        CreativeFormat creativeFormat;
        // Display takes precedence over video. A display with a banner or non-empty markup is
        // Banner, and a display with only a native part is Native. A display with neither gives
        // null even if video is present, and Video is chosen only when there is no display at all.
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                creativeFormat = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                creativeFormat = CreativeFormat.Native;
            } else {
                creativeFormat = null;
            }
        } else if (ad.hasVideo()) {
            creativeFormat = CreativeFormat.Video;
        } else {
            creativeFormat = null;
        }
        this.format = creativeFormat;
    }

    @Override
    public final String toString() {
        return "id=" + this.id + ", demandSource=" + this.seat + ", price=" + this.price + ", creativeId=" + this.creativeId + ", cid=" + this.cid;
    }
}
