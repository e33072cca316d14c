/*
 * Supplies one shared no-argument function, INSTANCE, whose every invoke returns a freshly built
 * ProvidedObject rather than a cached one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProvidedObjectFactory extends AbstractLambda implements Function0 {
    public static final ProvidedObjectFactory INSTANCE = new ProvidedObjectFactory(0);

    @Override
    public final Object invoke() {
        return new ProvidedObject();
    }

    public ProvidedObjectFactory(int i) {
        super(i);
    }
}
