/*
 * Wraps one object that serves two roles. get() casts it to AdResponse and passes it to
 * AdResponse.g, and invoke() casts it to Mp4Boxes and hands it to a listener's onMp4Boxes. If the
 * object does not suit the role in use, the cast throws ClassCastException.
 */
package unnamed;

import io.bidmachine.AdResponse;

public final class AdResponseProvider implements Provider3, ListenerHolder.ListenerCallback {
    public final Object adResponse;

    public AdResponseProvider(Object object) {
        this.adResponse = object;
    }

    @Override
    public Object get() {
        return AdResponse.g((AdResponse) this.adResponse);
    }

    @Override
    public void invoke(Object object) {
        Mp4Boxes mp4Boxes = (Mp4Boxes) this.adResponse;
        ((PlayerEvents.Listener) object).onMp4Boxes(mp4Boxes);
    }
}
