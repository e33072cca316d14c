/*
 * Listener event whose invoke, for both kinds, only casts the listener and calls getClass, which
 * throws NullPointerException on null. Two static helpers go with it: one throws a
 * ProtocolException with the given message, the other appends prefix, number and suffix to a
 * builder.
 */
package unnamed;

import java.net.ProtocolException;

public final class ResponseConsumer implements ListenerGroup.Event {
    public final int kind;

    /**
     * Only kind is kept; the event time and payload are dropped.
     */
    public ResponseConsumer(AnalyticsObserver.EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
    }

    public static void throwProtocolError(String message) throws ProtocolException {
        throw new ProtocolException(message);
    }

    public static void appendFields(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    @Override // unnamed.ListenerGroup.Event
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                AnalyticsObserver observer = (AnalyticsObserver) listener;
                observer.getClass();
                return;
            default:
                AnalyticsObserver otherObserver = (AnalyticsObserver) listener;
                otherObserver.getClass();
                return;
        }
    }
}
