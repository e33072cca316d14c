/*
 * Captures an index and two positions. When ListenerHolder runs it, the listener is cast to
 * ResponseCallback and onChange is called with the captured values. A null listener throws
 * NullPointerException, and a listener of another type throws ClassCastException.
 */
package unnamed;

public final class ParameterizedInvoker implements ListenerHolder.ListenerCallback {
    public final int index;
    public final PlayerEvents.Position first;
    public final PlayerEvents.Position second;

    public ParameterizedInvoker(int index, PlayerEvents.Position first, PlayerEvents.Position second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerEvents.ResponseCallback responseCallback = (PlayerEvents.ResponseCallback) obj;
        responseCallback.getClass();
        responseCallback.onChange(this.index, this.first, this.second);
    }
}
