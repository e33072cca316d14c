package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HexColorFormatterFactory extends Lambda implements Function0 {
    public static final HexColorFormatterFactory INSTANCE = new HexColorFormatterFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.exporter and passed to EventDispatcher.
        return new HexColorFormatter();
    }

    public HexColorFormatterFactory(int i) {
        super(i);
    }
}
