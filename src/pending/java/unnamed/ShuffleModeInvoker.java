/*
 * Captures a shuffle-mode flag and reports that same value to each Player.Listener it is invoked
 * on.
 */
package unnamed;

public final class ShuffleModeInvoker implements ListenerHost.ListenerAction {
    public final boolean shuffleModeEnabled;

    public ShuffleModeInvoker(boolean z) {
        this.shuffleModeEnabled = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.shuffleModeEnabled);
    }
}
