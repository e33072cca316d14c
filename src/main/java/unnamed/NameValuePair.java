/*
 * An immutable key and value pair of strings, set once by the constructor; the not-null
 * annotations add no runtime check.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class NameValuePair {
    @NotNull
    public final String key;
    @NotNull
    public final String value;

    public NameValuePair(@NotNull String key, @NotNull String value) {
        this.key = key;
        this.value = value;
    }
}
