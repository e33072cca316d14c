/*
 * Provider that builds a log message for a paid event from an ad and its estimated price.
 */
package unnamed;

import io.bidmachine.protobuf.Waterfall;

public final class PaidEventMessage implements Provider3 {
    public final AdSpaceFormatter ad;
    public final Waterfall.Result.EstimatedPrice price;

    public PaidEventMessage(AdSpaceFormatter adSpaceFormatter, Waterfall.Result.EstimatedPrice estimatedPrice) {
        this.ad = adSpaceFormatter;
        this.price = estimatedPrice;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // Gives text of the form "onPaidEvent (<ad unit>, <price>)". Each part is formatted only
        // when get is called, not when the message object is created.
        return BundleCreatorCallback.concatFiveStrings("onPaidEvent (", WaterfallDescriptions.describeAdUnit(this.ad.adUnit), ", ", WaterfallDescriptions.describeEstimatedPrice(this.price), ")");
    }
}
