/*
 * Enumerates three load modes, each carrying a fixed lowercase key that getKey returns through the
 * Keyed interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum LoadMode implements Keyed {
    FullLoad("full_load"),
    PartialLoad("partial_load"),
    StreamLoad("stream_load"),
    ;

    public final String key;

    LoadMode(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
