/*
 * Forwards its stored index to each listener callback it is invoked with, after casting that
 * listener to ResponseCallback.
 */
package unnamed;

public final class IndexedInvoker implements ListenerHolder.ListenerCallback {

    public final AdConfigHolder owner;
    public final int index;

    public IndexedInvoker(AdConfigHolder owner, int i) {
        this.owner = owner;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        // A listener of any other type throws ClassCastException here.
        ListenerRegistry.ResponseCallback callback = (ListenerRegistry.ResponseCallback) obj;
        Timeline2 timeline = this.owner.timeline;
        callback.handleIndex(this.index);
    }
}
