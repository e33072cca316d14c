package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Two orientations, each with a string key returned by getKey for KeyedEnum and a separate int
 * code.
 */
public enum Orientation implements KeyedEnum {
    Portrait("portrait", 7),
    Landscape("landscape", 6);

    public final String key;
    public final int code;

    Orientation(String key, int code) {
        this.key = key;
        this.code = code;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
