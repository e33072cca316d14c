/*
 * A notifier whose dispatch calls the owner's onNotified with this notifier as the argument, once
 * per dispatch.
 */
package unnamed;

public final class OwnerNotifier extends NotifierBase {
    public final NotificationOwner owner;

    public OwnerNotifier(NotificationOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void dispatch() {
        this.owner.onNotified(this);
    }
}
