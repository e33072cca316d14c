/*
 * Defines four screen directions, each carrying a lowercase string key that getKey returns to
 * satisfy Keyed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Direction implements Keyed {
    Left("left"),
    Right("right"),
    Up("up"),
    Down("down");

    /**
     * Set once per constant, for example "up" for Up.
     */
    public final String key;

    Direction(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return key;
    }
}
