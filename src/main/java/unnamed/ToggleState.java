/*
 * Holds one boolean flag, and setEnabled returns early when the new value equals the current one.
 */
package unnamed;

public final class ToggleState {
    public boolean enabled;

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
    }

    public static final class Options {
    }
}
