/*
 * Kotlin two-argument function that, for one header name and its values, keeps the values the
 * predicate accepts and appends them to the writer. A header whose values are all rejected is not
 * written at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderFilterAction implements Function2 {
    public final HeaderWriter filter;
    public final Function2 predicate;

    public HeaderFilterAction(HeaderWriter filter, Function2 predicate) {
        this.filter = filter;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object name, Object headerValues) {
        String n = (String) name;
        List values = (List) headerValues;
        n.getClass();
        values.getClass();
        List filtered = new ArrayList(values.size());
        Iterator iterator = values.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String value = (String)element;
            // The predicate receives (name, value) and must return a Boolean; a null result fails
            // on unboxing.
            if (((Boolean)this.predicate.invoke(n, value))) {
                filtered.add(element);
            }
        }

        // Example: values [a, b, c] with only b accepted appends (name, [b]); with none accepted,
        // nothing is appended.
        if (!filtered.isEmpty()) {

            filter.appendAll(n, filtered);
        }

        return Unit.INSTANCE;
    }
}
