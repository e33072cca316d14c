package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the given delegate and declares no members beyond it.
 */
public final class StateHolder4 implements ProviderInterface {
    public final KindAndPayload delegate;

    public StateHolder4(@NotNull KindAndPayload kindAndPayload) {
        this.delegate = kindAndPayload;
    }
}
