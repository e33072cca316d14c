/*
 * Builds log lines about a MAX ad only when invoke runs, and passes them to the adapter's
 * logMessage. The identifier picks the message. Identifier 0 gives a "Loaded." line with the bid
 * info plus a dump of the native ad: its text fields, icon, options and media views, main image,
 * aspect ratio and star rating. Any other value gives a "Revenue Paid." line with the bid info
 * alone.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;

import kotlin.jvm.functions.Function0;

public class AdLogMessage implements Function0 {
    public final MaxAd ad;
    public final AppLovinNativeAdapter reporter;

    public AdLogMessage(AppLovinNativeAdapter reporter, MaxAd ad, int idx) {
        // Fixed at construction; it is the only thing that chooses the branch in invoke.
        this.identifier = idx;
        this.reporter = reporter;
        this.ad = ad;
    }

    @Override
    public Object invoke() {
        switch (this.identifier) {
            default:
                AppLovinNativeAdapter internal = reporter;
                return internal.logMessage("Revenue Paid. {" + AdUtils.bidInfoOf(this.ad) + "}");
            case 0:
                internal = this.reporter;
                String msg;
                StringBuilder builder = (new StringBuilder("Loaded. {ad_info: ")).append(AdUtils.bidInfoOf(this.ad)).append(", native_ad: ");
                MaxNativeAd ad = this.ad.getNativeAd();
                // Without a native ad, msg stays null and StringBuilder.append(String) writes the
                // text "null" for the whole native_ad section.
                if (ad != null) {
                    StringBuilder nativeBuilder = (new StringBuilder("{ title: ")).append(ad.getTitle()).append(", advertiser: ").append(ad.getAdvertiser()).append(", body: ").append(ad.getBody()).append(", callToAction: ").append(ad.getCallToAction()).append(", icon: ");
                    MaxNativeAd.MaxNativeAdImage icon = ad.getIcon();
                    String icn;
                    if (icon != null) {
                        // An image is reported only as whether a drawable is present plus its URI;
                        // a missing icon appears as null.
                        icn = (new StringBuilder("{ has_image: ")).append(icon.getDrawable() != null).append(", url: ").append(icon.getUri()).append(" }").toString();
                    } else {
                        icn = null;
                    }
                    StringBuilder detailsBuilder = nativeBuilder.append(icn).append(", has_options_view: ").append(ad.getOptionsView() != null).append(", has_media_view: ").append(ad.getMediaView() != null).append(", main_image: ");
                    MaxNativeAd.MaxNativeAdImage mainImage1 = ad.getMainImage();

                    String mainImage;
                    if (mainImage1 != null) {
                        mainImage = (new StringBuilder("{ has_image: ")).append(mainImage1.getDrawable() != null).append(", url: ").append(mainImage1.getUri()).append(" }").toString();
                    } else {
                        mainImage = null;
                    }

                    msg = detailsBuilder.append(mainImage).append(", media_content_aspect_ratio: ").append(ad.getMediaContentAspectRatio()).append(", starRating: ").append(ad.getStarRating()).append(",  }").toString();
                } else {
                    msg = null;
                }

                // msg now holds the native section (or null), and it is appended after the
                // "Loaded. {ad_info: ..." prefix already in the outer builder.
                msg = builder.append(msg).append("} ").toString();
                return internal.logMessage(msg);
        }
    }

    public final int identifier;
}
