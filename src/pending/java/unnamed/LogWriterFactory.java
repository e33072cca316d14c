package unnamed;

import kotlin.jvm.functions.Function0;

public final class LogWriterFactory extends FunctionBase implements Function0 {
    public static final LogWriterFactory INSTANCE = new LogWriterFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies and returns a new LogWriter, stored in ServiceLocator.logger.
        return new LogWriter();
    }

    public LogWriterFactory(int i) {
        super(i);
    }
}
