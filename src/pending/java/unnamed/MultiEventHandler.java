/*
 * One object that serves several callback interfaces, with a kind selector and two stored values
 * whose types depend on the kind. get builds a value or a log message, invoke sends an analytics
 * event to a listener, and create builds track info from stored parameters and support flags. The
 * method a caller uses decides which kinds are valid: get handles 0, 5 and the rest, invoke
 * handles 1, 2 and the rest, and create ignores kind.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import io.bidmachine.BidMachineAd;
import io.bidmachine.protobuf.Waterfall;

import java.util.List;

public final class MultiEventHandler implements Provider3, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiEventHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] supportedFormats) {
        // Ignores kind: first must be the selector parameters and second an int array, and the
        // caller supplies the renderer index, group and support flags.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) first, (int []) second, rendererIndex, trackGroup, supportedFormats);
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return BidMachineAd.a((BidMachineAd) first, (String) second);
            // Kind 5 builds a message shaped like onAdLoaded (<ad unit>, <price>) from the
            // formatter's ad unit and the estimated price.
            case 5:
                var formatter = (AdSpaceFormatter) first;
                Waterfall.Result.EstimatedPrice price = (Waterfall.Result.EstimatedPrice) second;
                return BundleCreatorCallback.concatFiveStrings(
                    "onAdLoaded (",
                    WaterfallDescriptions.describeAdUnit(formatter.adUnit),
                    ", ",
                    WaterfallDescriptions.describeEstimatedPrice(price),
                    ")"
                );
            // Every kind other than 0 and 5 lands here, so an instance built for invoke and then
            // called through get fails these casts; the message gives the ads type, the content
            // type in parentheses, then the error.
            default:
                HeaderBiddingCollector.Request request = (HeaderBiddingCollector.Request) first; var error = (AdError2) second;
                return
                    request.adsType +
                    " (" +
                    request.adContentType +
                    ") - Header bidding collect fail - " +
                    error;
        }
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) first, (AudioAttributes) second, (AnalyticsListener) obj);
                return;
            case 2:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.n((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) first, (TrackSelectionParameters) second, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                return;
            // Any kind other than 1 or 2 falls to the load-data event, including 0 and 5, which
            // get uses with other types.
            default:
                DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) first, (MediaLoadData) second, (AnalyticsListener) obj);
                return;
        }
    }
}
