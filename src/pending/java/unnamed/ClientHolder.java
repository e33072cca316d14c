/*
 * Holds one AdCloseTarget; the getClass call rejects null with a NullPointerException at
 * construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ClientHolder {

    @NotNull
    public final AdCloseTarget client;

    public ClientHolder(@NotNull AdCloseTarget closeTarget) {
        closeTarget.getClass();
        this.client = closeTarget;
    }

}
