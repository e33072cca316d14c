/*
 * Base for trackable ads that supplies a tracking key and, by default, no tracking URLs or event
 * configuration. The no-argument constructor uses a fresh random UUID, so each such instance gets
 * its own key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;
import java.util.UUID;

public abstract class TrackedAdBase implements Trackable {
    @NonNull
    private final Object trackingKey;

    public TrackedAdBase() {
        this(UUID.randomUUID());
    }

    public TrackedAdBase(@NonNull Object trackingKey) {
        this.trackingKey = trackingKey;
    }

    @Nullable
    @Override
    public List<String> getTrackingUrls(@NonNull TrackEventType type) {
        // Null means no URLs for any event type; subclasses override this to supply them.
        return null;
    }

    @Nullable
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        return null;
    }

    @NonNull
    @Override
    public Object getTrackingKey() {
        return this.trackingKey;
    }
}
