/*
 * Builds one of three objects from a wrapped provider, chosen by kind: kinds 0 and 1 wrap the set
 * from a SetFactory in a registry or a dispatcher, and any other kind binds a listener source to
 * the shared background executor.
 */
package unnamed;

import java.util.Set;

public final class ProviderFactory implements ValueFactory {
    public final int kind;
    public final ValueProvider provider;

    public ProviderFactory(ValueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // unnamed.ValueProvider
    public final Object provide() {
        switch (this.kind) {
            case 0:
                Set set = (Set) ((SetFactory) this.provider).provide();
                return new SetBackedRegistry(set);
            case 1:
                Set listeners = (Set) ((SetFactory) this.provider).provide();
                return new SetBackedDispatcher(listeners);
            default:
                ValueProvider source = this.provider;
                ListenerSource listenerSource = (ListenerSource) ((InstanceFactory) source).provide();
                return new ExecutorBoundListener(listenerSource, SharedExecutors.background);
        }
    }
}
