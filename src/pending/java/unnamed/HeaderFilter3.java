/*
 * Copies one header name and its value list to a callback. Content-Length and Content-Type are
 * dropped, names in RestrictedHeaders are sent once per value, and any other name is sent once
 * with its values combined.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class HeaderFilter3 implements Function2 {
    public final RequestHeaderAdder callback;

    public HeaderFilter3(RequestHeaderAdder callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String name = (String) obj;
        List values = (List) obj2;
        // These calls throw NullPointerException when the name or the list is null, before any
        // header is sent.
        name.getClass();
        values.getClass();
        List<String> reserved = Constants.reservedHeaders;
        boolean isDeniedAutomatic = "Content-Length".equals(name);
        RequestHeaderAdder callback = this.callback;
        // Comparison is case-sensitive, so "content-length" is not skipped here.
        if (isDeniedAutomatic) {
            return Unit.INSTANCE;
        }
        if ("Content-Type".equals(name)) {
            return Unit.INSTANCE;
        }
        // Restricted names keep each value as a separate callback call.
        boolean contains = RestrictedHeaders.names.contains(name);
        if (contains) {
            for (String value : (List<String>) values) {
                callback.invoke(name, value);
            }
        } else {
            // Cookie values use "; " as the separator and all other headers use ","; the list and
            // separator go to CollectionsKt.X, whose result is sent once.
            String separator = "Cookie".equals(name) ? "; " : ",";
            callback.invoke(name, CollectionsKt.X((Iterable) values, separator, null, null, null, 62));
        }
        return Unit.INSTANCE;
    }
}
