/*
 * Provider whose kind picks the source. Kind 0 reads a null-checked weak reference from a
 * WeakTargetHolder; any other kind reads inner.value from a NestedValueSource.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ProviderAdapter implements ValueProvider {
    public final int kind;
    public final Object source;

    public ProviderAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
               WeakReference reference = ((WeakTargetHolder) source).targetRef;
               ProviderChecks.checkNotNull(reference);
               return reference;
            default:
               return ((NestedValueSource) source).inner.value;
        }
    }
}
