package unnamed;

import kotlin.jvm.functions.Function0;

public final class EventSinkFactory extends FunctionBase implements Function0 {
    public static final EventSinkFactory INSTANCE = new EventSinkFactory(0);

    @Override
    public final Object invoke() {
        // Returns a new EventSink on every call and takes no dependencies.
        return new EventSink();
    }

    public EventSinkFactory(int i) {
        super(i);
    }
}
