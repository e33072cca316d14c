package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LayoutListenerHolderFactory extends Lambda implements Function0 {
    public static final LayoutListenerHolderFactory INSTANCE = new LayoutListenerHolderFactory(0);

    @Override
    public final Object invoke() {
        // Takes no dependencies; stored in ServiceLocator.notifier for the event detection
        // handler.
        return new LayoutListenerHolder();
    }

    public LayoutListenerHolderFactory(int i) {
        super(i);
    }
}
