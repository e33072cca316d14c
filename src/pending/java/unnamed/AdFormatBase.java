/*
 * Abstract base that passes its load controller, ads format and ad unit unchanged to
 * AdFormatHandler.
 */
package unnamed;

import io.bidmachine.AdsFormat;

public abstract class AdFormatBase extends AdFormatHandler {
    public AdFormatBase(InterstitialAdLoadController interstitialAdLoadController, AdsFormat adsFormat, AdUnit2 adUnit2) {
        super(interstitialAdLoadController, adsFormat, adUnit2);
    }
}
