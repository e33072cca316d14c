/*
 * Immutable value holding a SwitchEnum mode and x and y floats, all set once at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScaledPlacement {
    public final SwitchEnum mode;
    public final float x;
    public final float y;

    public ScaledPlacement(@NotNull SwitchEnum switchEnum, float f, float f2) {
        this.mode = switchEnum;
        this.x = f;
        this.y = f2;
    }
}
