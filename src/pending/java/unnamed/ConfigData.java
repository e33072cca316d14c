/*
 * A serializable settings holder whose constructor uses a bit mask to choose, for each field,
 * either the passed argument or a default (null, 0, or true for enabled).
 */
package unnamed;

import java.io.Serializable;

public final class ConfigData implements Serializable {
    /**
     * Mask 31 sets bits 1 through 16, so all five arguments are replaced by defaults; bit 32 is
     * clear, so enabled is true.
     */
    public static final ConfigData DEFAULT = new ConfigData(null, null, 0, null, null, 31);
    public final String name;
    public String label;
    public final int count;
    public final Size2 primary;
    public final Size2 secondary;
    public final boolean enabled;

    // each set bit in defaultsMask replaces the matching argument with its default value
    public ConfigData(String name, String label, int count, Size2 primary, Size2 secondary, int defaultsMask) {
        this.name = (defaultsMask & 1) != 0 ? null : name;
        this.label = (defaultsMask & 2) != 0 ? null : label;
        this.count = (defaultsMask & 4) != 0 ? 0 : count;
        this.primary = (defaultsMask & 8) != 0 ? null : primary;
        this.secondary = (defaultsMask & 16) != 0 ? null : secondary;
        // enabled has no argument of its own: it is true unless bit 32 is set.
        this.enabled = (defaultsMask & 32) == 0;
    }
}
