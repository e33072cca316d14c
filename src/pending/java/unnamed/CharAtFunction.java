/*
 * Returns the character at an index within an HttpMethod's value string.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CharAtFunction implements Function2 {

    public final Object invoke(Object obj, Object obj2) {
        HttpMethod method = (HttpMethod) obj;
        int intValue = ((Integer) obj2).intValue();
        // Throws NullPointerException here if the method is null.
        method.getClass();
        return method.value.charAt(intValue);
    }
}
