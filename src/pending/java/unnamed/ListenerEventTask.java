/*
 * One object serving three callback interfaces over a single payload: accept, get and invoke each
 * cast payload to the type their branch needs and hand it to a static method.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.TrackEventType;

public final class ListenerEventTask implements Provider3, ListenerSet.Event, Consumer {
    public final int kind;
    public final Object payload;

    public ListenerEventTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(Object value) {
        SubtitleExtractor.a((SubtitleExtractor)this.payload, (CuesWithTiming)value);
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object payload = this.payload;
        // Kind 0 returns AdResponseAdProcessCallback.j of the AdResponse payload; any other kind
        // builds a log line from the TrackEventType payload, printing "null" if it is null.
        switch (kind) {
            case 0:
                return AdResponseAdProcessCallback.j((AdResponse)payload);
            default:
                return "Dispatching event to server - " + (TrackEventType)payload;
        }
    }

    @Override
    public void invoke(Object value) {
        // invoke ignores kind and pairs the State payload with each listener ListenerSet delivers.
        SimpleBasePlayer.Y((SimpleBasePlayer.State)this.payload, (Player.Listener)value);
    }
}
