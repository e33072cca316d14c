package unnamed;

import kotlin.jvm.functions.Function0;

public final class CalendarEventCallback extends FunctionBase implements Function0 {
    public final String eventName;

    public CalendarEventCallback(String eventName) {
        super(0);
        this.eventName = eventName;
    }

    @Override
    public final Object invoke() {
        // eventName is concatenated as it is, so a null name yields "null".
        return "Callback - onCalendarEvent: " + eventName;
    }

}
