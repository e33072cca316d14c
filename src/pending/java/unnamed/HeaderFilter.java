/*
 * A two-argument function on string pairs whose Boolean result is the negation of kotlin.text.b.l
 * applied to the key and "Content-Length".
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HeaderFilter implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        String value = (String) obj2;
        List<String> headers = HttpHeaderRules.headers;
        return Boolean.valueOf(!kotlin.text.b.l(key, "Content-Length", true));
    }
}
