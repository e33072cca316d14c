/*
 * Lists four modes for handling creatives; each carries a fixed lowercase string key, which getKey
 * returns through the Keyed interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum CreativeMode implements Keyed {
    ValidCreative("valid_creative"),
    BrokenCreative("broken_creative"),
    AnyCreative("any_creative"),
    Never("never");

    public final String key;

    CreativeMode(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }
}
