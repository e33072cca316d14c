/*
 * Holds an HttpClient given at construction; the getClass call rejects null with a
 * NullPointerException before the field is set.
 */
package unnamed;

import app.callbacks.HttpClient;

import org.jetbrains.annotations.NotNull;

public final class ProviderHolder {
    public final HttpClient provider;

    public ProviderHolder(@NotNull HttpClient provider) {
        provider.getClass();
        this.provider = provider;
    }
}
