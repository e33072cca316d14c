/*
 * A network callback for tracking-URL requests. On failure, it reports the URL list, the tracker,
 * the event type's action value and an error to io.bidmachine.i.e. On success, it only casts the
 * result to String.
 */
package unnamed;

import io.bidmachine.TrackEventType;

import java.util.ArrayList;
import java.util.List;

public final class TrackingCallback implements NetworkRequest.Callback {
    public final List trackingUrls;
    public final EventTracker tracker;
    public final TrackEventType eventType;

    public TrackingCallback(ArrayList urls, EventTracker tracker, TrackEventType eventType) {
        this.trackingUrls = urls;
        this.tracker = tracker;
        this.eventType = eventType;
    }

    @Override
    public final void onFailure(Object result) {
        AdError2 error = (AdError2) result;
        // A null error is replaced by a generic "Failed to track URL" error, so the reporter
        // always receives one.
        AdError2 failure = error == null ? AdError2.create("Failed to track URL") : error;
        int actionValue = this.eventType.getActionValue();
        io.bidmachine.i.e(this.trackingUrls, this.tracker, actionValue, failure);
    }

    @Override
    public final void onSuccess(Object result) {
        String body = (String) result;
    }
}
