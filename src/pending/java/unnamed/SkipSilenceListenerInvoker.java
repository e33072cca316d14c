/*
 * Delivers a fixed skip-silence flag to a listener by casting it to ResponseCallback and calling
 * onSkipSilenceEnabledChanged.
 */
package unnamed;

public final class SkipSilenceListenerInvoker implements ListenerHolder.ListenerCallback {

    public final boolean enabled;

    public SkipSilenceListenerInvoker(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((ListenerRegistry.ResponseCallback) obj).onSkipSilenceEnabledChanged(this.enabled);
    }
}
