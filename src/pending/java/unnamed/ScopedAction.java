/*
 * The base for UploadRecord handlers: subclasses implement handle and can use the dispatcher fixed
 * at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ScopedAction {
    @NotNull
    public final ActionDispatcher dispatcher;

    public ScopedAction(@NotNull ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void handle(@NotNull UploadRecord record);
}
