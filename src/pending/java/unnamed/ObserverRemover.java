/*
 * A two-argument function that removes an observer from the owner's registry, adds the given
 * subscriber if non-null, and calls onAllRemoved with the subscribers when the registry becomes
 * empty while not closed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserverRemover
    extends FunctionBase implements Function2 {

    public final ObserverHub.ObserverRegistry owner;
    
    public ObserverRemover(ObserverHub.ObserverRegistry registry) {
        super(2);
        owner = registry;
    }
    
    @Override
    public Object invoke(Object observerArg, Object subscriberArg) {
        ObserverHub.Observer observer = (ObserverHub.Observer) observerArg;
        Subscriber subscriber = (Subscriber) subscriberArg;
        // getClass throws NullPointerException for a null observer before the registry is changed.
        observer.getClass();
        var registry = owner;
        var subscribers = registry.subscribers;
        if (subscriber != null) {
            subscribers.add(subscriber);
        }
        var observers = registry.observers;
        observers.remove(observer);
        // This fires on every call that leaves the set empty, even when the observer was not
        // present before the call.
        if (observers.isEmpty() && !registry.closed.get()) {
            registry.onAllRemoved.invoke(subscribers);
        }
        return Unit.INSTANCE;
    }

}
