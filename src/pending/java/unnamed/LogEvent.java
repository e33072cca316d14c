/*
 * Event object with two roles. As a Provider3 it formats a tagged message string. As a
 * listener-set event it forwards analytics data to a listener, with kind choosing between two
 * analytics collectors.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.explorestack.protobuf.MessageOrBuilder;

import java.util.List;

public final class LogEvent implements Provider3, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object payload;
    public final Object tag;

    /**
     * This constructor stores its second argument as tag and its third as payload; the other
     * constructor sets kind 1, with eventTime as payload and the string as tag.
     */
    public LogEvent(int kind, Object object, Object object2) {
        this.kind = kind;
        this.tag = object;
        this.payload = object2;
    }

    public LogEvent(AnalyticsListener.EventTime eventTime, String string) {
        this.kind = 1;
        this.payload = eventTime;
        this.tag = string;
    }

    /**
     * Expects tag to be a String and payload a MessageOrBuilder; the output reads as the tag in
     * square brackets, a space, then the printed message.
     */
    @Override
    public Object get() {
        return String.format("[%s] %s", (String) this.tag, MessagePrinter.print((MessageOrBuilder) this.payload));
    }

    @Override
    public void invoke(Object object) {
        int kind = this.kind;
        Object payload = this.payload;
        Object tag = this.tag;
        // Kind 1 uses the media3 collector with payload as the event time; any other kind uses the
        // exoplayer2 collector, where tag is the event time and payload a List, so the two roles
        // are swapped.
        switch (kind) {
            case 1: {
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) payload, (String) tag, (AnalyticsListener) object);
                return;
            }
            default: {
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.g0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) tag, (List) payload, (com.google.android.exoplayer2.analytics.AnalyticsListener) object);
            }
        }
    }
}
