/*
 * Kotlin zero-argument function that, when invoked, builds a callback log message naming the
 * calendar event given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarEventCallback extends Lambda implements Function0 {
    public final String eventName;

    public CalendarEventCallback(String eventName) {
        super(0);
        this.eventName = eventName;
    }

    @Override
    public final Object invoke() {
        return "Callback - onCalendarEvent: " + eventName;
    }

}
