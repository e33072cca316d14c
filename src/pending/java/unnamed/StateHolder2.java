/*
 * Keeps a non-null file storage as its state, rejecting null when it is built.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StateHolder2 {

    @NotNull
    public final StorageAccessor state;

    public StateHolder2(@NotNull FileStorage fileStorage) {
        fileStorage.getClass();
        this.state = fileStorage;
    }
}
