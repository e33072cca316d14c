/*
 * Adapts a key and a list of values into a call to KeyedListStore's consumer, as a two-argument
 * Kotlin function returning Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListCallback implements Function2 {
    public final KeyedListStore owner;

    public StringListCallback(KeyedListStore owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        String key = (String) first;
        List values = (List) second;
        // Null arguments fail here with NullPointerException before reaching the consumer.
        key.getClass();
        values.getClass();
        this.owner.consumer.accept(key, (Iterable) values);
        return Unit.INSTANCE;
    }
}
