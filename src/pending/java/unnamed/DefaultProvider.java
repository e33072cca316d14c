package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider extends AbstractLambda implements Function0 {
    public static final DefaultProvider INSTANCE = new DefaultProvider(0);

    @Override
    public final Object invoke() {
        return new ProvidedObject();
    }

    public DefaultProvider(int i) {
        super(i);
    }
}
