/*
 * Lists three interpolation modes, and each one holds a lowercase string key that it returns
 * through the Keyed interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum InterpolationMode implements Keyed {
    Linear("linear"),
    Radial("radial"),
    Bilinear("bilinear");
    
    public final String key;

    InterpolationMode(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return key;
    }
}
