/*
 * Stateless singleton whose invoke builds a new DefaultWorker on each call; PaletteExtractor
 * passes INSTANCE to LazyFactory.lazyUnsafe to obtain its worker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultWorkerFactory extends FunctionBase implements Function0 {
    public static final DefaultWorkerFactory INSTANCE = new DefaultWorkerFactory(0);

    public DefaultWorkerFactory(int i7) {
        super(i7);
    }

    @Override
    public final Object invoke() {
        return new DefaultWorker();
    }
}
